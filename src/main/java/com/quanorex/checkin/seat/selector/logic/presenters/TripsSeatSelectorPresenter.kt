/*
 * Drives the seat selector screen in the trips flow, using TripsState and CheckinAndSeatManager.
 * Attach and reattach rebuild the view from TripsState. Choosing a segment shows loading and
 * requests that segment's seat map, keyed by flowId. Callbacks hide loading, then either store the
 * map and navigate or show an error. The view is reached only through safe calls.
 */
package com.quanorex.checkin.seat.selector.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder
import com.quanorex.common.ancillaries.CheckinAndSeatManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class TripsSeatSelectorPresenter @Inject constructor(
        private val tripsState: TripsState,
        private val checkinAndSeatManager: CheckinAndSeatManager,
        private val seatSelectorViewModelBuilder: SeatSelectorViewModelBuilder,
        private val IBAnalyticsManager: IBAnalyticsManager
): BaseSeatSelectorPresenter(), GetSeatMapListener {

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendMMBView("compra asientos")
        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * Only assigned seats are required here; unlike booking, no order response is checked.
     */
    override fun hasRequiredState() =
            tripsState.assignedSeats != null

    override fun onSegmentSelected(segmentId: String) {
        showLoading()
        checkinAndSeatManager.getSeatMap(tripsState.flowId, segmentId, this)
    }

    private fun updateView() {
        view?.update(seatSelectorViewModelBuilder.build(tripsState))
    }

    override fun onCheckinExpired() {
        hideLoading()
        view?.showSessionExpiredError()
    }

    override fun onGetSeatMapSuccess(segmentId: String, getSeatMapResponse: GetSeatMapResponse) {
        hideLoading()
        hideLoading()
        // No cabins means no usable map, so a generic error is shown and any earlier
        // seatMapResponse is kept.
        if (getSeatMapResponse.cabins.isEmpty())
            view?.showError()
        else {
            // Saved to TripsState before navigation, so it is in place when the map screen for
            // segmentId opens.
            tripsState.seatMapResponse = getSeatMapResponse
            view?.navigateToSeatMap(segmentId)
        }
    }

    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        hideLoading()
        view?.showError(errorResponse as HttpClientError)
    }
}
