/*
 * Presents the detail of a checked-in air shuttle segment and routes each action to a use case or
 * a backend call. Shared AirShuttleState carries the booking, selected segments, order and
 * availability between screens. Changing flight first retrieves the cached order; if a segment in
 * it has the fly-now fare family, the flow continues into the fly-now availability request, which
 * stores the response in shared state and opens the flight selection. Check-in either goes through
 * the dangerous and health agreement screen, picked up again in afterReattach, or goes straight to
 * the seat map when the segment is already checked in.
 */
package com.quanorex.airShuttle.detail.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.GetFlyNowAvailabilityListener
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToBoardingCardUseCase
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapUseCase
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

import javax.inject.Inject

class CheckInAirShuttleFlightDetailPresenter @Inject constructor(private val airShuttleState: AirShuttleState,
                                                                 private val segmentDetailViewModelBuilder: AirShuttleSegmentDetailViewModelBuilder,
                                                                 private val airShuttleManager: AirShuttleManager,
                                                                 private val getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder,
                                                                 private val acceptAndNavigateToSeatMapUseCase: AcceptAndNavigateToSeatMapUseCase,
                                                                 private val acceptAndNavigateToSeatMapWhenAvailableUseCase: AcceptAndNavigateToSeatMapWhenAvailableUseCase,
                                                                 private val acceptAndNavigateToBoardingCardUseCase: AcceptAndNavigateToBoardingCardUseCase,
                                                                 private val localizationUtils: LocalizationUtils,
                                                                 private val airShuttleNavigator: AirShuttleNavigator) :
        BaseAirShuttleDetailPresenter(), GetFlyNowAvailabilityListener, RetrieveOrderListener {
    override fun afterAttach() {
        updateView()
    }

    override fun afterReattach() {
        // Follows the same path as the already-checked-in branch of onCheckinClicked; the flag is
        // reset first so a later reattach does not relaunch the seat map use case.
        if (airShuttleState.dangerousAgreementProcessFinished) {
            airShuttleState.dangerousAgreementProcessFinished = false
            showLoading()
            acceptAndNavigateToSeatMapWhenAvailableUseCase.init(view, AirShuttleAction.CHECKIN, true)
        }
    }

    /**
     * Only bookingResponse is checked here. The fly-now request dereferences
     * airShuttleSelectedSegment with !!, and onCheckinClicked does the same with
     * checkinSelectedSegment, so both must also be set before those actions run.
     */
    override fun hasRequiredState(): Boolean = airShuttleState.bookingResponse != null

    override fun onFlyNowClicked() {
        showLoading()
        getFlyNowAvailabilityRequest()
    }

    override fun onCheckinClicked() {
        if (airShuttleState.checkinSelectedSegment!!.isChecked()) { //If is already checked-in, we navigate to seatmap to complete the flow, otherwise, we have to navigate to DangerousAndHealthAgreement view
            showLoading()
            acceptAndNavigateToSeatMapWhenAvailableUseCase.init(view, AirShuttleAction.CHECKIN, true)
        } else {
            view!!.navigateToDangerousAndHealthAgreementView(true)
        }
    }

    override fun onChangeSeatClicked() {
        showLoading()
        // Set in shared state before the use case starts; the boarding pass action sets it the
        // same way but shows no loading indicator.
        airShuttleState.avoidNavigationBackMessage = true
        acceptAndNavigateToSeatMapUseCase.init(view!!, AirShuttleAction.CHANGE_SEAT, true)
    }

    override fun onGetBoardingPassesClicked() {
        airShuttleState.avoidNavigationBackMessage = true
        acceptAndNavigateToBoardingCardUseCase.init(view!!, AirShuttleAction.BOARDING_PASS, true)
    }

    override fun onChangeFlightClicked() {
        showLoading()
        // The loading indicator stays visible across the order retrieval and, on the fly-now path,
        // through the availability request, until onFlyNowAvailabilitySuccess hides it.
        airShuttleManager.retrieveCachedOrder(airShuttleState.flowId, airShuttleState.locator, airShuttleState.surname, this)
    }

    override fun onRetrieveOrderSuccess(retrieveOrderResponse: RetrieveOrderResponse, locator: String, surname: String) {
        airShuttleState.retrieveOrderResponse = retrieveOrderResponse
        // Scans every segment of every slice. For example, an order whose second slice holds one
        // segment with this fare family takes the fly-now path even if all other segments differ.
        val containFlyNowCabin = retrieveOrderResponse.order.slices.any { it.segments.any { it.cabin.fareFamily == "YPACONF" } }
        if (containFlyNowCabin) {
            // Reuses the fly-now entry point, which calls showLoading again and requests
            // availability for the selected segment.
            onFlyNowClicked()
        } else {
            hideLoading()
            airShuttleNavigator.navigateToChangeFlightDateSelection(view)
        }
    }

    private fun getFlyNowAvailabilityRequest() {
        val getAvailabilityRequestRequest = getAvailabilityRequestBuilder.buildForFlyNow(airShuttleState.bookingResponse!!, airShuttleState.airShuttleSelectedSegment!!)
        airShuttleManager.getFlyNowAvailability(getAvailabilityRequestRequest, this)
    }

    override fun onFlyNowAvailabilitySuccess(availabilityResponse: GetAvailabilityResponse) {
        hideLoading()
        // Stored before navigating so the fly-now selection screen finds the response in shared
        // state.
        airShuttleState.shuttleAvailabilityResponse = availabilityResponse
        airShuttleNavigator.navigateToFlyNowFightSelection(view)
    }

    private fun updateView() {
        view!!.update(segmentDetailViewModelBuilder
                .buildForCheckinDetail(airShuttleState.airShuttleSelectedSegment,
                        airShuttleState.areConditionsAccepted))
    }


    override fun onNavigateToMMB() {
        view!!.navigateToMMB(airShuttleState.locator, airShuttleState.surname)
    }

}
