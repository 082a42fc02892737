/*
 * Accepts the selected air shuttle passengers for check-in and then opens the seat map for the
 * selected segment, unless contact data must be collected first. Control runs through a chain of
 * callbacks. init posts the acceptance through CheckinManager with this object as listener. A
 * successful acceptance leads to a cached booking fetch, then an ancillary check on a background
 * coroutine, then a seat map request, and finally navigation. Every step reads and writes the
 * shared AirShuttleState, and init must run first so that the callbacks have a viewController to
 * report to.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.R
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.models.UnknownError
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.useCases.BaseUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AcceptAndNavigateToSeatMapUseCase @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val navigateToContactDataUseCase: NavigateToContactDataUseCase,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val airShuttleNavigator: AirShuttleNavigator,
    private val getAncillariesForCkiUseCase: GetAncillariesForCkiUseCase
) :
    BaseUseCase<BaseViewController>(),
    PostPassengerAcceptanceListener,
    GetCachedBookingInformationListener,
    GetSeatMapListener,
    ExpirableListener {


    /**
     * Starts the flow. When checkContactData is false, bookingResponse is never read here because
     * && stops evaluating early. Otherwise, if the booking requires extra information, control
     * passes to NavigateToContactDataUseCase with the first passenger's id and the given action,
     * and no acceptance is posted.
     */
    fun init(
        viewController: BaseViewController,
        airShuttleAction: AirShuttleAction,
        checkContactData: Boolean
    ) {
        // Stored on the base use case so that every later listener callback can show errors, hide
        // loading or finish the screen.
        this.viewController = viewController
        if (checkContactData && airShuttleState.bookingResponse!!.requiredInformationForSelectedPassenger) {
            navigateToContactDataUseCase.init(
                viewController,
                airShuttleState.bookingResponse!!.passengers[0].id,
                airShuttleAction

            )
        } else {
            // The request covers exactly one segment, the selected one, wrapped in a
            // single-element list, together with all passengers selected in the shared state.
            val request =
                postPassengerAcceptanceRequestBuilder.buildAirShuttlePostPassengerAcceptance(
                    true,
                    listOf(airShuttleState.selectedSegmentId),
                    airShuttleState.selectedPassengers
                )
            checkinManager.postPassengerAcceptance(airShuttleState.flowId, request, this)
        }
    }

    /**
     * The acceptance response is saved before the booking is refetched, so both are in shared
     * state by the time the seat map step runs.
     */
    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        airShuttleState.postPassengerAcceptanceResponse = response
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // A split booking result shows a generic error and stops the chain without navigating.
        viewController?.showError()
    }

    override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse) {
    }

    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // A partial acceptance is handled the same way as a split: a generic error and no seat
        // map.
        viewController?.showError()
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        viewController?.showError(errorResponse.getErrorMessage())
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        // The booking is saved on the calling thread before the coroutine starts, so the ancillary
        // check and the seat map request read the fresh booking.
        airShuttleState.setGetBookingResponse(response)
        CoroutineScope(Dispatchers.IO).launch {
            val checkSeatAncillary =
                getAncillariesForCkiUseCase.execute(FlowId(airShuttleState.flowId))
            if (checkSeatAncillary is Either.Success) {
                // The comparison with true treats a null seat ancillary the same as an unavailable
                // one, and both show the "seat map not available" message.
                if (checkSeatAncillary.data.ancillarySeat?.isAvailable() == true) {
                    checkinManager.getSeatMap(
                        airShuttleState.bookingResponse!!.checkinId,
                        airShuttleState.selectedSegmentId!!,
                        this@AcceptAndNavigateToSeatMapUseCase
                    )
                } else {
                    // The dialog is shown on the main dispatcher because this coroutine runs on
                    // IO.
                    withContext(Dispatchers.Main) {
                        viewController?.showError(R.string.dialog_message_seat_map_not_available)
                    }
                }
            }
            if (checkSeatAncillary is Either.Failure) {
                // An ancillary lookup failure gets no specific message and is reported through the
                // base class's generic error path as an UnknownError.
                onGenericError(UnknownError())
            }
        }
    }

    /**
     * Loading is hidden and the seat map is stored in shared state before navigating with
     * CHANGE_SEAT. The current screen is then finished, so going back does not return to it.
     */
    override fun onGetSeatMapSuccess(segmentId: String, getSeatMapResponse: GetSeatMapResponse) {
        viewController?.hideLoading()
        airShuttleState.seatMapResponse = getSeatMapResponse
        airShuttleNavigator.navigateToSeatMap(
            viewController,
            segmentId,
            AirShuttleAction.CHANGE_SEAT
        )
        viewController?.finish()
    }

    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        viewController?.showError(errorResponse as HttpClientError)
    }

    /**
     * A listener expiry and a check-in expiry both end in the same session-expired error.
     */
    override fun onExpired(error: HttpClientError) {
        onCheckinExpired()
    }

    override fun onCheckinExpired() {
        viewController?.showSessionExpiredError()
    }


}
