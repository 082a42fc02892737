package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Preview sample for the payment breakdown, written from its preview callers.
 */
object VoluntaryChangePayPriceBreakDownPreview {
    val model = VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
        total = UiText.DynamicString("11,16\u00A0€"),
        sections = emptyList(),
        aviosSectionInfoUiModel = null,
        faresConditions = null,
        taxesItems = null
    )
}

/**
 * Preview sample for the refund breakdown, written from its preview callers.
 */
object VoluntaryCheckChangeRefundPricePreview {
    val model = VoluntaryChangePriceBreakDown.RefundUiModel(
        total = UiText.DynamicString("11,16\u00A0€"),
        sections = emptyList(),
        aviosSectionInfoUiModel = null,
        emailToRefund = UiText.DynamicString("traveller@mail.example")
    )
}
