/*
 * Holds a serializable price breakdown: a type tag, the total to display and optional detail
 * models, one slot per kind of breakdown. The flight change slot reuses the booking model type.
 */
package com.quanorex.android.domain.common.entities.pricebreakdown

import java.io.Serializable

@Deprecated("Use PriceBreakDownUiModel -> PriceBreakdownContent on core_ui.components.pricebreakdown")
data class PriceBreakDownModel(
    val type: PriceBreakDownType = PriceBreakDownType.BOOKING,
    val totalToShow: TotalToShow,
    val priceBreakDownBookingModel: PriceBreakDownBookingModel? = null,
    val priceBreakDownAncillarySeatSelectionModel: PriceBreakDownAncillarySeatSelectionModel? = null,
    val priceBreakDownFlightChangeModel: PriceBreakDownBookingModel? = null
) : Serializable {
    companion object {
        /**
         * Placeholder with an empty total text, no avios and no detail models.
         */
        val EMPTY = PriceBreakDownModel(
            type = PriceBreakDownType.BOOKING,
            totalToShow = TotalToShow.Total(totalText = "")
        )
    }
}
