/*
 * Opens the seat map for a seat change from the trips screen. init sets the controller, shows
 * loading and loads the cached booking for the current flowId. The success callback stores the
 * booking, the chosen segment and the non-infant passengers in AirShuttleState. It then passes the
 * controller to AcceptAndNavigateToSeatMapUseCase with the CHANGE_SEAT action.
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

class NavigateToSeatMapFromTripsUseCase @Inject constructor(
        private val airShuttleState: AirShuttleState,
        private val checkinManager: CheckinManager,
        private val acceptAndNavigateToSeatMapUseCase: AcceptAndNavigateToSeatMapUseCase) : BaseAirShuttleUseCase(), CheckinServiceListener {

    /**
     * A null controller is accepted here, but onGetCachedSuccess asserts it non-null and throws
     * then.
     */
    fun init(selectedRetrieveSegment: RetrieveSegment, airShuttleBaseViewController: AirShuttleBaseViewController?) {
        viewController = airShuttleBaseViewController
        showLoading()
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, {
            onGetCachedSuccess(selectedRetrieveSegment, it) }, this)
    }

    fun onGetCachedSuccess(selectedRetrieveSegment: RetrieveSegment, getBookingResponse: GetBookingResponse?) {
        // The !! throws if the cache returns no booking for the flow.
        airShuttleState.setGetBookingResponse(getBookingResponse!!)
        airShuttleState.selectedSegmentId = selectedRetrieveSegment.id
        // Example: passengers ADT, ADT and INF leave both adult IDs selected; the !! throws
        // without a stored retrieveOrderResponse.
        airShuttleState.selectedPassengers = airShuttleState.retrieveOrderResponse!!.passengers
                .filter { it.passengerType_2 != PassengerType.INFANT }
                .map { it.passengerId }

        // Started only after the state above is filled, so the seat-map use case sees the booking,
        // segment and passenger selection.
        acceptAndNavigateToSeatMapUseCase.init(viewController!!, AirShuttleAction.CHANGE_SEAT, true)

    }
}
