/*
 * Pairs a list of currencies with per-slice passenger seat models for a seat selection price
 * breakdown.
 */
package com.quanorex.android.domain.common.entities.pricebreakdown

import com.quanorex.android.domain.common.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Currency
import java.io.Serializable

/**
 * Uses of this type are flagged as deprecated, and the message names PriceBreakDownUiModel and
 * PriceBreakdownContent as the replacement.
 */
@Deprecated("Use PriceBreakDownUiModel -> PriceBreakdownContent on core_ui.components.pricebreakdown")
data class PriceBreakDownAncillarySeatSelectionModel(
    val currencies: List<Currency>,
    val sliceModel: List<SlicePassengersSeatModel>
) : Serializable
