/*
 * Moves the booking to the shuttle slice the user chose, then re-syncs the selected segment and
 * hands off to check-in acceptance. init builds the change request and sends it through
 * airShuttleManager. On success the cached booking is fetched, and its callback finds the segment
 * that matches the chosen slice, stores it as selectedSegmentId and starts
 * AcceptAndNavigateToSeatMapWhenAvailableUseCase. If no segment matches, a service error is shown,
 * and dismissing it goes home.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.ChangeOrderSliceListener
import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.orm.requests.builders.ChangeOrderSliceRequestBuilder
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse
import com.quanorex.core.utils.Lists

import javax.inject.Inject

import timber.log.Timber

class ConfirmOpenAndNavigateToSeatMapUseCase @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val airShuttleManager: AirShuttleManager,
    private val checkinManager: CheckinManager,
    private val changeOrderSliceRequestBuilder: ChangeOrderSliceRequestBuilder,
    private val acceptAndNavigateToSeatMapWhenAvailableUseCase: AcceptAndNavigateToSeatMapWhenAvailableUseCase,
    private val localizationUtils: LocalizationUtils,
) : BaseAirShuttleUseCase(), ChangeOrderSliceListener, GetCachedBookingInformationListener {

    /**
     * orderId may be null; it is passed to changeOrderSlice without being checked.
     */
    fun init(viewController: AirShuttleBaseViewController, orderId: String?) {
        this.viewController = viewController
        val request = changeOrderSliceRequestBuilder.build(
            airShuttleState.flowId,
            airShuttleState.selectedPassengers,
            airShuttleState.shuttleAvailabilityResponse,
            airShuttleState.userSelection
        )
        airShuttleManager.changeOrderSlice(
            orderId,
            airShuttleState.selectedSegmentId,
            request,
            this
        )
    }

    override fun onChangeOrderSliceSuccess(changeOrderSliceResponse: ChangeOrderSliceResponse) {
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        // userSelection must be non-null at this point, or the !! throws.
        val slice: Slice = airShuttleState.userSelection!!.slice
        // The segment id is updated before the acceptance use case starts, because that use case
        // builds its request from airShuttleState.selectedSegmentId.
        if (!updateTheSelectedSegmentId(response, slice)) {
            viewController?.showError(
                localizationUtils.get(R.string.alert_message_service_error)
            ) { viewController?.navigateToHome() }
            return
        }
        airShuttleState.setGetBookingResponse(response)
        // The listener is forwarded so that when the downstream use case finishes, this use case's
        // caller is notified.
        acceptAndNavigateToSeatMapWhenAvailableUseCase.afterFinishedListener = afterFinishedListener
        // true makes the acceptance step check for required contact data first, before posting
        // acceptance.
        acceptAndNavigateToSeatMapWhenAvailableUseCase.init(viewController, AirShuttleAction.CHANGE_FLIGHT, true)
    }

    private fun updateTheSelectedSegmentId(response: GetBookingResponse, slice: Slice): Boolean {
        // A segment matches only when all four values are equal: departure date-time and airport,
        // and arrival date-time and airport. For example, the same airports but a different
        // departure time do not match.
        val segment: CheckinAirShuttleSegment? = Lists.find(response.airShuttleSegments) {
            slice.departureDateTime == it.departure.date &&
                slice.getDepartureAirportCode() == it.departure.airportCode &&
                    slice.arrivalDateTime == it.arrival.date &&
                    slice.getArrivalAirportCode() == it.arrival.airportCode
        }
        if (segment == null) {
            Timber.e("the current segment does not match with the selected slice")
            // On a mismatch, selectedSegmentId keeps its previous value and the booking response
            // is not stored.
            return false
        }
        airShuttleState.selectedSegmentId = segment.id
        return true
    }

    override fun onFailedAfterUncheckingSomeSegments() {
        // This error offers no navigation, unlike the segment-mismatch error, which returns the
        // user to home.
        viewController?.showError(
            localizationUtils.get(R.string.alert_message_change_slice_409)
        )
    }
}
