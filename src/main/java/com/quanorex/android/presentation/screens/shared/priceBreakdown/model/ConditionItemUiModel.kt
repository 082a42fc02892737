/*
 * One fare condition row: an icon value, description and extra text.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.model

data class ConditionItemUiModel(
    val icon: Int,
    val description: String,
    val extraInfo: String
)
