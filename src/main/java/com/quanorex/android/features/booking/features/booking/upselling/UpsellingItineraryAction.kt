/*
 * Defines the closed set of actions the upselling itinerary screen sends. The two data classes
 * carry the CabinInfo they act on.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import com.quanorex.android.common.core_ui.components.card.flight.upselling.CabinInfo

/**
 * Because the interface is sealed, a when over these actions can be exhaustive without an else
 * branch.
 */
sealed interface UpsellingItineraryAction {
    data object OnContinue : UpsellingItineraryAction
    data object SendIntiAnalytics : UpsellingItineraryAction
    data class OnShowFareInfoClicked(val cabinInfo: CabinInfo) : UpsellingItineraryAction
    data class OnOfferSelected(val cabinInfo: CabinInfo) : UpsellingItineraryAction
}
