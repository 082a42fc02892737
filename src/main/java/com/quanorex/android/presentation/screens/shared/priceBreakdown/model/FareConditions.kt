/*
 * Groups the condition rows shown under one fare label string.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.model

data class FareConditions(
    val conditions: List<ConditionItemUiModel>,
    val fare: String
)
