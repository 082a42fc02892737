/*
 * Four fixed style constants; declaration order sets their ordinals, Default being 0.
 */
package com.quanorex.android.presentation.components.topbar

enum class CustomTopBarStyle {
    Default,
    Flat,
    FlatGray,
    FlatWhite
}
