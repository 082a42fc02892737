/*
 * Pairs an optional integer icon with text, both defaulted.
 */
package com.quanorex.android.common.core_ui.components.selectables

data class PassengerBottomInfo(
    val icon: Int? = null,
    val text: String = ""
)
