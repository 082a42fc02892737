/*
 * Defines the navigation events the itinerary screen can emit: open upselling with its screen
 * model, return to search, or go back.
 */
package com.quanorex.android.features.booking.features.booking.availability

import com.quanorex.android.features.booking.features.booking.UpsellingItineraryScreenModel

internal sealed interface ItineraryScreenNavigation {
    data class NavigateToUpselling(val upsellingModel: UpsellingItineraryScreenModel) :
        ItineraryScreenNavigation

    data object OnBackToSearch : ItineraryScreenNavigation
    data object OnBack: ItineraryScreenNavigation
}
