/*
 * Groups an optional icon id, text and divider flag, each with a default.
 */
package com.quanorex.android.presentation.components.selectable

data class PassengerBottomInfo(
    val icon: Int? = null,
    val text: String = "",
    val showDivider: Boolean = false
)
