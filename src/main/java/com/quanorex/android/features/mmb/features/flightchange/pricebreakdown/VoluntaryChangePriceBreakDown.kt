/*
 * Defines the two price summaries a voluntary flight change can show: a refund or a payment.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.FareConditions
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Because the class is sealed, a when over a value can only meet RefundUiModel or
 * VoluntaryChangePaymentUiModel. Each overrides total and passes it to the base constructor, so
 * total reads the same through either type.
 */
sealed class VoluntaryChangePriceBreakDown(
    open val total: UiText
) {
    /**
     * emailToRefund and the Avios info may be null.
     */
    data class RefundUiModel(
        override val total: UiText,
        val sections: List<PriceBreakdownSection>,
        val aviosSectionInfoUiModel: AviosSectionInfoUiModel?,
        val emailToRefund: UiText?
    ) : VoluntaryChangePriceBreakDown(total)

    /**
     * warning defaults to null, so callers may leave it out. Fare conditions and tax items are
     * nullable but must still be passed.
     */
    data class VoluntaryChangePaymentUiModel(
        override val total: UiText,
        val sections: List<PriceBreakdownSection>,
        val aviosSectionInfoUiModel: AviosSectionInfoUiModel?,
        val faresConditions: List<FareConditions>?,
        val taxesItems: List<TaxItemModel>?,
        val warning: UiText? = null
    ) : VoluntaryChangePriceBreakDown(total)
}
