/*
 * Starts the fly-now flight change from the trips screen through two chained asynchronous calls.
 * init shows loading and loads the cached booking for the current flowId. The success callback
 * stores the booking, the chosen segment and the non-infant passengers in AirShuttleState. It then
 * builds a fly-now availability request for that segment and sends it through AirShuttleManager.
 * This object is the listener for both calls. When availability arrives, it is stored, loading is
 * hidden and the navigator opens flight selection.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.GetFlyNowAvailabilityListener
import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.CheckinServiceListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment

import javax.inject.Inject

class NavigateToFlyNowFromTripsUseCase @Inject constructor(
        private val airShuttleState: AirShuttleState,
        private val checkinManager: CheckinManager,
        private val airShuttleManager: AirShuttleManager,
        private val getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder,
        private val airShuttleNavigator: AirShuttleNavigator) : BaseAirShuttleUseCase(), CheckinServiceListener, GetFlyNowAvailabilityListener {

    /**
     * Unlike the other trips use cases, this takes a non-null controller; the loading shown below
     * stays until availability succeeds.
     */
    fun init(selectedRetrieveSegment: RetrieveSegment, airShuttleBaseViewController: AirShuttleBaseViewController) {
        viewController = airShuttleBaseViewController
        showLoading()
        // The success lambda forwards the segment captured here; this object is also passed as the
        // CheckinServiceListener.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, {
            onGetCachedSuccess(selectedRetrieveSegment, it)
        }, this)
    }

    private fun onGetCachedSuccess(selectedRetrieveSegment: RetrieveSegment, getBookingResponse: GetBookingResponse?) {
        // The !! throws if the cache returns no booking, and the chain stops before availability
        // is requested.
        airShuttleState.setGetBookingResponse(getBookingResponse!!)
        airShuttleState.selectedSegmentId = selectedRetrieveSegment.id
        // Example: passengers ADT and INF leave only the adult's ID selected; the !! throws
        // without a stored retrieveOrderResponse.
        airShuttleState.selectedPassengers = airShuttleState.retrieveOrderResponse!!.passengers
                .filter { it.passengerType_2 != PassengerType.INFANT }
                .map { it.passengerId }
        // Built from the same flowId and segment stored above, so the availability matches the
        // selection in state.
        val getFlyNowAvailabilityRequest = getAvailabilityRequestBuilder.buildForFlyNow(
                airShuttleState.flowId, selectedRetrieveSegment)
        airShuttleManager.getFlyNowAvailability(getFlyNowAvailabilityRequest, this)
    }

    override fun onFlyNowAvailabilitySuccess(availabilityResponse: GetAvailabilityResponse) {
        // Stored before navigating so the flight selection screen can read it from the shared
        // state.
        airShuttleState.shuttleAvailabilityResponse = availabilityResponse
        viewController?.hideLoading()
        airShuttleNavigator.navigateToFlyNowFightSelection(viewController)
    }
}
