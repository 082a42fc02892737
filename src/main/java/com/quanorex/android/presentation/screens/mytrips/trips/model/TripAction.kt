/*
 * User actions on a trip, declared as a sealed interface so that a when over them must cover every
 * case; most of them carry the UserBookingModel they apply to.
 */
package com.quanorex.android.presentation.screens.mytrips.trips.model

import com.quanorex.android.domain.common.entities.checkin.UserBookingModel

sealed interface TripAction {
    /**
     * Deletion names the booking only by its locator string, not by the full model.
     */
    data class OnDeleteTripClick(val locator: String) : TripAction
    data class OnShareTripClick(val userBookingModel: UserBookingModel) : TripAction
    data class OnCheckInClick(val userBookingModel: UserBookingModel) : TripAction
    data class OnSolveIssuesClick(val userBookingModel: UserBookingModel) : TripAction
    data class OnConfirmBookingClick(val userBookingModel: UserBookingModel) : TripAction
    /**
     * Carries no booking, so one shared instance serves every use.
     */
    data object OnMultipleFlightInvoiceRequestClicked : TripAction
    data class OnInvoiceRequestClick(val userBookingModel: UserBookingModel) : TripAction
    /**
     * selectedTab defaults to null when the caller names no tab.
     */
    data class OnViewDetailsClick(
        val userBookingModel: UserBookingModel,
        val selectedTab: Int? = null,
    ) : TripAction
}
