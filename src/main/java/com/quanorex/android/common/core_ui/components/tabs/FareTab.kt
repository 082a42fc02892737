/*
 * A data class holding a fare tab's cabin code, name, color and priority.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.ui.graphics.Color

data class FareTab(
    val cabinType: String,
    val cabinName: String,
    val color: Color,
    val priority: Int
)
