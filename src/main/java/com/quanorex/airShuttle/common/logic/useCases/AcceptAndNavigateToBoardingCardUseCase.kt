/*
 * Accepts the selected passengers for check-in and then opens their boarding pass screen, or hands
 * off to the contact data step first when the booking requires it. init must be called first,
 * because it stores the view controller that every callback uses and it starts the chain. Each
 * listener callback stores its response in the shared AirShuttleState and starts the next call
 * with the same flow id. The order is passenger acceptance, then cached booking information, then
 * boarding passes, then navigation. A split, partial or failed acceptance ends the chain with an
 * error instead.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.useCases.BaseUseCase

import javax.inject.Inject

class AcceptAndNavigateToBoardingCardUseCase @Inject constructor(
    private val checkinManager: CheckinManager,
    private val navigateToContactDataUseCase: NavigateToContactDataUseCase,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val airShuttleState: AirShuttleState,
    private val airShuttleNavigator: AirShuttleNavigator
) : BaseUseCase<BaseViewController>(),
    PostPassengerAcceptanceListener,
    GetCachedBookingInformationListener,
    GetBoardingPassesListener,
    ExpirableListener {

    /**
     * Reports session expiry through the same view controller as onCheckinExpired. The non-null
     * assertion requires init to have run before any expiry arrives.
     */
    override fun onExpired(error: HttpClientError) {
        viewController!!.showSessionExpiredError()
    }

    fun init(viewController: BaseViewController, airShuttleAction: AirShuttleAction, checkContactData: Boolean) {
        this.viewController = viewController

        // Loading is shown before either branch. In the acceptance chain, only a successful
        // boarding pass fetch hides it.
        viewController.showLoading()
        // Contact data is checked only when the caller asks for it and the booking flags it as
        // required. The contact step receives the first passenger's id.
        if (checkContactData && airShuttleState.bookingResponse!!.requiredInformationForSelectedPassenger) {

            navigateToContactDataUseCase.init(
                viewController, airShuttleState.bookingResponse!!.passengers[0].id, airShuttleAction
            )
        } else {
            // Accepts the whole group of check-in segments when the group includes the selected
            // segment, and otherwise only the selected segment. For example, group [A, B] with A
            // selected gives [A, B], while C selected gives [C].
            val segmentIds: List<String?> =
                if (airShuttleState.bookingResponse!!.checkinSegmentsInGroup.contains(airShuttleState.selectedSegmentId))
                    airShuttleState.bookingResponse!!.checkinSegmentsInGroup
                else
                    listOf(airShuttleState.selectedSegmentId)

            val request = postPassengerAcceptanceRequestBuilder
                .buildAirShuttlePostPassengerAcceptance(
                    true,
                    segmentIds,
                    airShuttleState.selectedPassengers
                )
            // Results come back through this object's listener methods.
            checkinManager.postPassengerAcceptance(airShuttleState.flowId, request, this)
        }
    }


    override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse) {
        // Nothing to do
    }

    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        this.airShuttleState.postPassengerAcceptanceResponse = response
        // Keeps the acceptance response in shared state, then reloads the cached booking with the
        // same flow id.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        this.airShuttleState.setGetBookingResponse(response)
        checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    /**
     * Any generic error reported to this listener still moves on to fetching boarding passes
     * instead of stopping the chain.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        checkinManager.getBoardingPasses(airShuttleState.flowId, this)
    }

    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        viewController?.hideLoading()
        this.airShuttleState.boardingPassesMethodsResponse = boardingCardMethods
        // This is the last step of the chain: loading is hidden and the response is stored before
        // the navigator opens the boarding pass screen.
        airShuttleNavigator.navigateToBoardingPass(viewController)
    }

    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse) {
        viewController?.showError(errorAs.getErrorMessage())
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // A split acceptance shows a generic error and ignores both responses it receives.
        viewController?.showError()
    }

    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // An acceptance where only some passengers succeeded also ends with a generic error and no
        // navigation.
        viewController?.showError()
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // A failed acceptance shows the server's error message, and the booking response passed in
        // is not used.
        viewController?.showError(errorResponse.getErrorMessage())
    }

    override fun onCheckinExpired() {
        viewController?.showSessionExpiredError()
    }
}
