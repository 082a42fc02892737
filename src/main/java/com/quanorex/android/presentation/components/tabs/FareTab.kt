package com.quanorex.android.presentation.components.tabs

import androidx.compose.ui.graphics.Color

/**
 * Data class that represents a model for tab fare component
 *
 * @property cabinType this field contains the cabin type
 * @property cabinName this field contains the cabin name
 * @property color this field contains the information relative to the color in each tab fare
 * @property priority this field contains the information relative how the fare tab component have to be order
 *
 */
data class FareTab(
    val cabinType: String,
    val cabinName: String,
    val color: Color,
    val priority: Int
)
