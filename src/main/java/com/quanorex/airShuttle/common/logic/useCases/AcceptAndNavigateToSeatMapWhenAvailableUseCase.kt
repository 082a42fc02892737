/*
 * Checks in the selected passengers on the selected shuttle segment, then sends the user to the
 * seat map or, if that can't be used, to the boarding passes. init either hands off to the
 * contact-data use case or posts the acceptance request. Each listener callback then starts the
 * next request: acceptance, then the cached booking, then an ancillaries query on an IO coroutine,
 * then the seat map or boarding passes. Responses are stored in the shared airShuttleState, which
 * the later steps read back. init must run first, because it sets the viewController that every
 * callback uses to hide loading, show errors or navigate.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.models.UnknownError
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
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

class AcceptAndNavigateToSeatMapWhenAvailableUseCase @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val navigateToContactDataUseCase: NavigateToContactDataUseCase,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val airShuttleNavigator: AirShuttleNavigator,
    private val getAncillariesForCkiUseCase: GetAncillariesForCkiUseCase
) : BaseUseCase<BaseViewController>(),
    PostPassengerAcceptanceListener,
    GetCachedBookingInformationListener,
    GetSeatMapListener,
    GetBoardingPassesListener,
    ExpirableListener {

    fun init(
        viewController: BaseViewController?,
        airShuttleAction: AirShuttleAction?,
        checkContactData: Boolean
    ) {
        this.viewController = viewController
        // The && short-circuits, so bookingResponse is only dereferenced when checkContactData is
        // true; in that case it must be non-null or the !! throws.
        if (checkContactData && airShuttleState.bookingResponse!!.requiredInformationForSelectedPassenger) {
            // Contact data is collected only for the first passenger in the booking, and the
            // action is passed through unchanged.
            navigateToContactDataUseCase.init(
                viewController!!,
                airShuttleState.bookingResponse!!.passengers[0].id,
                airShuttleAction
            )
            // On this path no acceptance is posted, so this use case finishes right after the
            // hand-off.
            dispatchAfterFinish()
        } else {
            // The request always covers exactly one segment, the selected one, wrapped in a
            // single-element list.
            val request = postPassengerAcceptanceRequestBuilder
                .buildAirShuttlePostPassengerAcceptance(
                    true,
                    listOf(airShuttleState.selectedSegmentId),
                    airShuttleState.selectedPassengers
                )
            checkinManager
                .postPassengerAcceptance(airShuttleState.flowId, request, this)
        }
    }

    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        airShuttleState.postPassengerAcceptanceResponse = response
        // The booking is re-read after acceptance so that the state holds the post-acceptance
        // booking before the seat or boarding-pass decision.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        airShuttleState.setGetBookingResponse(response)
        // The seat map is only requested when the seat ancillary is available; otherwise go to boarding passes
        CoroutineScope(Dispatchers.IO).launch {
            // This runs on a Dispatchers.IO coroutine, so the requests below and their callbacks
            // are started from a background thread, not from the caller's thread.
            when (val response = getAncillariesForCkiUseCase.execute(FlowId(airShuttleState.flowId))) {
                is Either.Success -> {
                    // A missing seat ancillary and one that is not available lead to the same
                    // result: the boarding passes. selectedSegmentId must already be set, or the
                    // !! below throws.
                    if (response.data.ancillarySeat != null && response.data.ancillarySeat!!.isAvailable()) {
                        checkinManager
                            .getSeatMap(
                                airShuttleState.bookingResponse!!.checkinId,
                                airShuttleState.selectedSegmentId!!,
                                this@AcceptAndNavigateToSeatMapWhenAvailableUseCase
                            )
                    } else {
                        onSeatMapNotAvailable()
                    }
                }
                is Either.Failure -> {
                    // A failed ancillaries query doesn't show an error; it goes through
                    // onGenericError, which falls back to fetching boarding passes.
                    onGenericError(UnknownError())
                }
            }
        }
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // Split and partial acceptance results both show a generic error and stop the flow without
        // navigating.
        viewController?.showError()
    }

    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        viewController?.showError()
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // A failed acceptance shows the server's own error message.
        viewController?.showError(errorResponse.getErrorMessage())
    }

    override fun onCheckinExpired() {
        viewController?.showSessionExpiredError()
    }

    override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse?) {}

    private fun onSeatMapNotAvailable() {
        checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        // Any generic HTTP error reported to this listener falls back to the boarding passes
        // instead of showing an error.
        checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        viewController?.hideLoading()
        airShuttleState.boardingPassesMethodsResponse = boardingCardMethods
        airShuttleNavigator.navigateToBoardingPass(viewController)
        // This is the end of the boarding-pass path; the current screen is left open, unlike the
        // seat-map path.
        dispatchAfterFinish()
    }

    override fun onGetSeatMapSuccess(
        segmentId: String,
        getSeatMapResponse: GetSeatMapResponse
    ) {
        viewController?.hideLoading()
        airShuttleState.seatMapResponse = getSeatMapResponse
        // The seat map opens with BOARDING_PASS as its action, and the current view controller is
        // finished before completion is dispatched.
        airShuttleNavigator.navigateToSeatMap(
            viewController,
            segmentId,
            AirShuttleAction.BOARDING_PASS
        )
        viewController?.finish()
        dispatchAfterFinish()
    }

    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        // A seat map failure degrades to the boarding passes, just as an unavailable seat
        // ancillary does.
        onSeatMapNotAvailable()
    }

    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse) {
        // This is the one terminal failure: the message is shown and dispatchAfterFinish is not
        // called.
        viewController?.showError(errorAs.getErrorMessage())
    }

    override fun onExpired(error: HttpClientError) {
        // Expiry from any expirable request ends in the same session-expired error as
        // onCheckinExpired.
        onCheckinExpired()
    }
}
