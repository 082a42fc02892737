/*
 * Lists the user events the itinerary screen reports as a sealed set, so a when over them can be
 * exhaustive. Events carrying values are data classes, and events without values are data objects.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel

sealed interface ItineraryAction {
    data class OnTabSelected(val index: Int) : ItineraryAction

    data object OnDeleteFiltersClick : ItineraryAction

    data class OnInfoFlightClick(val flightInfoUiModel: FlightInfoUiModel) : ItineraryAction
    data object OnSpecialDiscountCardClick : ItineraryAction
    data class OnCarrouselItemClick(val index: Int) : ItineraryAction
    data class OnCostFlightClick(val sliceId: String, val classType: String) : ItineraryAction
    data object SendInitAnalytics :ItineraryAction
}
