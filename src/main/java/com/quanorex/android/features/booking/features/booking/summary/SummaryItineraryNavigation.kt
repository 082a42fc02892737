/*
 * Lists the destinations the itinerary summary can request: going back, returning to search, or
 * moving on to passengers with a given screen model.
 */
package com.quanorex.android.features.booking.features.booking.summary

import com.quanorex.android.domain.common.entities.booking.passengers.BkiPassengerScreenModel

interface SummaryItineraryNavigation {

	data object NavigateBack : SummaryItineraryNavigation

	data object NavigateBackToSearch : SummaryItineraryNavigation

	data class NavigateToPassengers(
		val passengerScreenModel: BkiPassengerScreenModel,
	) : SummaryItineraryNavigation
}
