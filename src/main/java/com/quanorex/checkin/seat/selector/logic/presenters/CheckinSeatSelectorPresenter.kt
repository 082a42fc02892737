/*
 * Drives the seat selector screen during check-in, backed by CheckinState and CheckinManager.
 * Attach and reattach rebuild the view from that state. Choosing a segment shows loading and asks
 * CheckinManager for its seat map, keyed by checkinId. Callbacks hide loading, then either store
 * the map and navigate or report an error. View calls are safe calls, so they are skipped when no
 * view is attached. hasRequiredState is not overridden, so the base default of true applies.
 */
package com.quanorex.checkin.seat.selector.logic.presenters

import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.checkin.seat.selector.logic.viewModels.factories.SeatSelectorViewModelBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse

import javax.inject.Inject

class CheckinSeatSelectorPresenter @Inject constructor(
        private val checkinState: CheckinState,
        private val checkinManager: CheckinManager,
        private val seatSelectorViewModelBuilder: SeatSelectorViewModelBuilder,
        private val IBAnalyticsManager: IBAnalyticsManager
): BaseSeatSelectorPresenter(), GetSeatMapListener {

    override fun afterAttach() {
        super.afterAttach()
        IBAnalyticsManager.sendCheckinView("compra asientos")
        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    override fun onSegmentSelected(segmentId: String) {
        showLoading()
        checkinManager.getSeatMap(checkinState.checkinId, segmentId, this)
    }

    private fun updateView() {
        view?.update(seatSelectorViewModelBuilder.build(checkinState))
    }

    override fun onCheckinExpired() {
        hideLoading()
        // On expiry the view receives the locator and surname held in CheckinState.
        view?.onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    override fun onGetSeatMapSuccess(segmentId: String, getSeatMapResponse: GetSeatMapResponse) {
        hideLoading()
        // An empty cabin list is treated as an error and leaves checkinState.seatMapResponse
        // unchanged.
        if (getSeatMapResponse.cabins.isEmpty())
            view?.showError()
        else {
            checkinState.seatMapResponse = getSeatMapResponse
            view?.navigateToSeatMap(segmentId)
        }
    }

    override fun onFailureGettingSeatMap(errorResponse: ErrorResponse) {
        hideLoading()
        view?.showError(errorResponse as HttpClientError)
    }
}
