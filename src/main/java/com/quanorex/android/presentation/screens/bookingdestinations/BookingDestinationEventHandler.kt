/*
 * Turns each booking-destination view model event into a UI action. A navigate-to-passengers event
 * is unpacked into the eleven-argument continue callback, and an error event sends the user back
 * to search through the view model. The internal handleEvent function builds a fresh handler for
 * each event and dispatches it at once, so no handler state survives from one event to the next.
 */
package com.quanorex.android.presentation.screens.bookingdestinations

import android.content.Context
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User

private class BookingDestinationEventHandler(
    private val onContinue: (
        TopBarFlightAirports,
        User?,
        List<PassengerSecurityData>,
        List<Country>,
        List<PhoneCode>,
        List<FrequentFlyerModel>,
        AssociatesModel?,
        FareResponseModel,
        FareRequest,
        PointsEarnedForBooking?,
        DiscountsDataModel?,
    ) -> Unit,
    private val viewModel: BookingDestinationViewModel,
    private val uiContext: Context,
) {
    /**
     * Event fields go to onContinue by position, in the order of its parameter types, so the
     * lambda type and this call must change together. Nullable fields such as userInfo, associates
     * and discountModel are forwarded as they are.
     */
    fun handle(event: BookingDestinationViewModel.Event) {
        when (event) {
            is BookingDestinationViewModel.Event.NavigateToPassengersScreen ->
            onContinue(
                event.flightInfo,
                event.userInfo,
                event.passengersSecurityInfo,
                event.countries,
                event.phoneCodes,
                event.frequentFlyerCompanies,
                event.associates,
                event.fareResponse,
                event.fareRequest,
                event.pointsEarnForBooking,
                event.discountModel,
            )

            // OnError is matched by equality rather than with is, so it is treated as a single
            // value. The error path uses the same view model navigation to search as
            // NavigateToSearchAction.
            BookingDestinationViewModel.Event.OnError ->
                viewModel.onNavigateToSearch(uiContext)
        }
    }
}

/**
 * Takes the same callback type as the handler's constructor, written out on one line.
 */
internal fun handleEvent(
    onContinue: (TopBarFlightAirports, User?, List<PassengerSecurityData>, List<Country>, List<PhoneCode>, List<FrequentFlyerModel>, AssociatesModel?, FareResponseModel, FareRequest, PointsEarnedForBooking?, DiscountsDataModel?) -> Unit,
    viewModel: BookingDestinationViewModel,
    uiContext: Context,
    event: BookingDestinationViewModel.Event,
) = BookingDestinationEventHandler(onContinue, viewModel, uiContext).handle(event)
