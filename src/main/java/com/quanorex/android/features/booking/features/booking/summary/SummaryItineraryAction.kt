/*
 * Lists the user events the itinerary summary screen can emit; the objects carry no data, while
 * the data classes carry the flight info or offer id that the handler needs.
 */
package com.quanorex.android.features.booking.features.booking.summary

import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel

sealed interface SummaryItineraryAction {
    data object OnContinueClicked : SummaryItineraryAction
    data object OnContinueAcceptAdvice : SummaryItineraryAction
    data object SendAnalyticsOnInit : SummaryItineraryAction
    data class ShowFlightInfo(val flightInfo: FlightInfoUiModel) : SummaryItineraryAction
    /**
     * selection holds the requested on or off state for the upgrade named by offerId.
     */
    data class OnSelectUpgrade(val offerId: String, val selection: Boolean) : SummaryItineraryAction
    data class ShowUpgradeFareInfo(val offerId: String) : SummaryItineraryAction
}
