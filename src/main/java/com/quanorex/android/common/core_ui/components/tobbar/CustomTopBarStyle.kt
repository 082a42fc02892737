/*
 * Picks a top bar's background color and whether it casts a default shadow.
 */
package com.quanorex.android.common.core_ui.components.tobbar

enum class CustomTopBarStyle {
    Default, Flat, FlatGray, FlatWhite
}
