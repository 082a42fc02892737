/*
 * Bundles a price breakdown: total, tax rows, fare conditions and sections, plus three nullable
 * fields that may be absent.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown.model

import com.quanorex.android.presentation.screens.shared.avios.AviosForPassengerUiModel

data class PriceBreakdownUiModel(
    val total: String,
    val taxesItems: List<TaxItemUIModel>,
    val faresConditions: List<FareConditions>,
    val sectionsList: List<PriceBreakdownSectionUiModel>,
    val aviosForPassengerUiModel: List<AviosForPassengerUiModel>?,
    val avios: String?,
    val elitePoints: String?,
)
