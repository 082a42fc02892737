/*
 * One tax row: a description with its amount, both text.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.model

data class TaxItemUIModel(val description: String, val amount: String)
