/*
 * Pairs one flight segment's header data with the list of offer cards shown for that segment.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

import com.quanorex.android.common.core_ui.utils.UiText

data class UpgradingSegmentUiModel(
    val upgradingInfoFlight: UpgradingInfoFlight,
    val upgradingOfferCard: List<UpgradingOfferCardUiModel>,
) {
    /**
     * Header fields for display are UiText, except segmentId, a plain String, and plusDays, a
     * plain Int.
     */
    data class UpgradingInfoFlight(
        val segmentId: String,
        val departureTime: UiText,
        val departureCityCode: UiText,
        val arrivalTime: UiText,
        val arrivalCityCode: UiText,
        val plusDays: Int,
        val cabinName: UiText,
    )
}
