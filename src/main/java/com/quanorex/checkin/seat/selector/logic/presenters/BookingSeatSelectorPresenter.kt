/*
 * Drives the seat selector screen during booking, reading and writing the shared BookingState.
 * Attach and reattach rebuild the view from that state. Choosing a segment shows loading and asks
 * CheckinAndSeatManager for that segment's seat map, with this presenter as listener. Each
 * listener callback hides loading, then either stores the map and navigates or shows an error.
 */
package com.quanorex.checkin.seat.selector.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder
import com.quanorex.common.ancillaries.CheckinAndSeatManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse

import javax.inject.Inject

class BookingSeatSelectorPresenter @Inject constructor(
        private val bookingState: BookingState,
        private val checkinAndSeatManager: CheckinAndSeatManager,
        private val seatSelectorViewModelBuilder: SeatSelectorViewModelBuilder,
        private val IBAnalyticsManager: IBAnalyticsManager
): BaseSeatSelectorPresenter(), GetSeatMapListener {

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendBookingView("compra asientos")
        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * Both the assigned seats and the create-order response must be present in BookingState.
     */
    override fun hasRequiredState() =
            bookingState.assignedSeats != null && bookingState.createOrderResponse != null

    override fun onSegmentSelected(segmentId: String) {
        showLoading()
        checkinAndSeatManager.getSeatMap(bookingState.flowId, segmentId, this)
    }

    private fun updateView() {
        view!!.update(seatSelectorViewModelBuilder.build(bookingState))
    }

    override fun onCheckinExpired() {
        hideLoading()
        view!!.showSessionExpiredError()
    }

    override fun onGetSeatMapSuccess(segmentId: String, getSeatMapResponse: GetSeatMapResponse) {
        hideLoading()
        // An empty cabin list counts as failure, so nothing is stored and no navigation happens.
        if (getSeatMapResponse.cabins.isEmpty())
            view!!.showError()
        else {
            // Stored before navigating, so the map is already in BookingState when the seat map
            // for segmentId is opened.
            bookingState.seatMapResponse = getSeatMapResponse
            view!!.navigateToSeatMap(segmentId)
        }
    }

    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        hideLoading()
        view!!.showError(errorResponse as HttpClientError)
    }
}
