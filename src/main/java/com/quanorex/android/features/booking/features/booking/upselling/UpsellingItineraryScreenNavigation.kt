/*
 * Lists the destinations the upselling itinerary screen can request: go back, return to search, or
 * move forward to the return-flight or summary screen, carrying the screen model that screen
 * needs.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel
import com.quanorex.android.features.booking.features.booking.SummaryItineraryScreenModel

/**
 * Because the interface is sealed, a when over these cases can be exhaustive.
 */
sealed interface UpsellingItineraryScreenNavigation {

    data object OnBack : UpsellingItineraryScreenNavigation

    data class NavigateToReturnFlight(val screenModel: ItineraryAvailabilityScreenModel) : UpsellingItineraryScreenNavigation

    data object OnBackToSearch : UpsellingItineraryScreenNavigation

    data class NavigateToSummary(val screenModel: SummaryItineraryScreenModel) : UpsellingItineraryScreenNavigation
}
