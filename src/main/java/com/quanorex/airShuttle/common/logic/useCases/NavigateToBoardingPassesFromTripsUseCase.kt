/*
 * Opens boarding passes or the seat map from the trips screen once the cached booking is loaded.
 * init saves the view controller and the seat-map flag, shows loading and asks CheckinManager for
 * the cached booking of the current flowId. When it arrives, onGetCachedSuccess writes the
 * booking, the chosen segment and the non-infant passengers into the shared AirShuttleState, then
 * starts either the seat-map or the boarding-card use case. init must run first, because the
 * callback reads the flag and controller it sets.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.CheckinServiceListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment

import javax.inject.Inject

class NavigateToBoardingPassesFromTripsUseCase @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val acceptAndNavigateToSeatMapWhenAvailableUseCase: AcceptAndNavigateToSeatMapWhenAvailableUseCase,
    private val acceptAndNavigateToBoardingCardUseCase: AcceptAndNavigateToBoardingCardUseCase) : BaseAirShuttleUseCase(), CheckinServiceListener {

    /**
     * Set by init and read only later in onGetCachedSuccess, after the asynchronous lookup; it
     * decides which downstream use case runs.
     */
    private var shouldShowSeatMap = false

    fun init(selectedRetrieveSegment: RetrieveSegment, airShuttleBaseViewController: AirShuttleBaseViewController?,
             shouldShowSeatMap: Boolean) {
        this.shouldShowSeatMap = shouldShowSeatMap
        viewController = airShuttleBaseViewController
        showLoading()
        // The lambda covers only the success path and forwards the segment captured here; this
        // object is passed as the CheckinServiceListener for the other callbacks.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, {
            onGetCachedSuccess(selectedRetrieveSegment, it)
        }, this)
    }

    fun onGetCachedSuccess(selectedRetrieveSegment: RetrieveSegment, getBookingResponse: GetBookingResponse?) {
        // The !! throws if the cache returns no booking; the booking must be in state before
        // either downstream use case starts.
        airShuttleState.setGetBookingResponse(getBookingResponse!!)
        airShuttleState.selectedSegmentId = selectedRetrieveSegment.id
        // Example: passengers ADT, CHD and INF leave the two non-infant IDs selected; the !!
        // throws if no retrieveOrderResponse is stored.
        airShuttleState.selectedPassengers = airShuttleState.retrieveOrderResponse!!.passengers
                .filter { it.getPassengerType() != PassengerType.INFANT }
                .map { it.passengerId }

        if (shouldShowSeatMap) {
            // Assigned before init so the listener is already in place when that use case starts;
            // it calls finishAfter on the current controller.
            acceptAndNavigateToSeatMapWhenAvailableUseCase.afterFinishedListener = rx.functions.Action0 { viewController?.finishAfter() }
            acceptAndNavigateToSeatMapWhenAvailableUseCase.init(viewController, AirShuttleAction.CHECKIN, true)
        } else {
            // Here the controller is asserted non-null, so a null controller given to init fails
            // only on this branch.
            acceptAndNavigateToBoardingCardUseCase.init(viewController!!, AirShuttleAction.BOARDING_PASS, true)
        }
    }
}
