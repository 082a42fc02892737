/*
 * Bundles passengers, per-slice baggage items, footer price and price breakdown as one screen
 * state.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel

data class AncillaryBaggageScreenInfo(
    val passengers: List<AncillaryPassengerUi>,
    val slices: List<AncillaryBaggageSliceUi>,
    val price: PriceFooterModel,
    val baggageBreakdown: PriceBreakDownUiModel
) {
    /**
     * Recomputed on every read: the first selected passenger's id, or an empty string when none is
     * selected.
     */
    val idPassengerSelected: String
        get() = passengers.firstOrNull { it.selected }?.id ?: ""
}
