/*
 * Runs the air shuttle check-in results screen. It copies a booking handed over through the
 * check-in bridge into the shared AirShuttleState, clears per-visit selections, and gives the view
 * a model built from the booking. User actions do one of three things: end the check-in session
 * and return to search, load frequent-flyer companies before opening that screen, or store a
 * picked segment and then show an error, look up fly-now availability, or open flight detail.
 * Async results come back through callbacks that hide loading, store the response in state and
 * navigate on.
 */
package com.quanorex.airShuttle.results.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.entities.StatusToShow
import com.quanorex.airShuttle.common.logic.models.CheckinToAirShuttleStateBridge
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.net.listeners.GetFlyNowAvailabilityListener
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.results.logic.viewModels.builders.ResultCKIViewModelBuilder
import com.quanorex.airShuttle.results.ui.ResultsCKIViewController
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import javax.inject.Inject

class ResultsCKIPresenter @Inject constructor(
        airShuttleState: AirShuttleState, commonsManager: CommonsManager,
        airShuttleManager: AirShuttleManager,
        resultCKIViewModelBuilder: ResultCKIViewModelBuilder,
        getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder,
        checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge, airShuttleNavigator: AirShuttleNavigator, checkinManager: CheckinManager,
        IBAnalyticsManager: IBAnalyticsManager) : BasePresenter<ResultsCKIViewController>(), GetFlyNowAvailabilityListener {

    private val airShuttleState: AirShuttleState
    private val airShuttleManager: AirShuttleManager
    private val resultCKIViewModelBuilder: ResultCKIViewModelBuilder
    private val commonsManager: CommonsManager
    private val getAvailabilityRequestBuilder: GetAvailabilityRequestBuilder
    private val checkinToAirShuttleStateBridge: CheckinToAirShuttleStateBridge
    private val airShuttleNavigator: AirShuttleNavigator

    private val checkinManager: CheckinManager

    private val IBAnalyticsManager: IBAnalyticsManager

    init {
        this.airShuttleState = airShuttleState
        this.commonsManager = commonsManager
        this.airShuttleManager = airShuttleManager
        this.resultCKIViewModelBuilder = resultCKIViewModelBuilder
        this.getAvailabilityRequestBuilder = getAvailabilityRequestBuilder
        this.checkinToAirShuttleStateBridge = checkinToAirShuttleStateBridge
        this.airShuttleNavigator = airShuttleNavigator
        this.checkinManager = checkinManager
        this.IBAnalyticsManager = IBAnalyticsManager
    }

    /**
     * The presenter can run when a booking is waiting in the bridge or is already in state,
     * because initState copies the bridged one across before updateView dereferences the state
     * booking with !!.
     */
    override fun hasRequiredState(): Boolean {
        return checkinToAirShuttleStateBridge.getBookingResponse != null || airShuttleState.bookingResponse != null
    }

    /**
     * Order matters: initState must fill the state booking before updateView reads it, and
     * resetState clears old selections before the view is rendered.
     */
    override fun afterAttach() {
        initState()
        resetState()
        updateView()

        IBAnalyticsManager.initFlow(Analytics.FlowViews.CHECKIN)
        IBAnalyticsManager.sendViewEvent("vuelos PA")
    }

    /**
     * The bridge is not read again here; the view is rebuilt from the booking already held in
     * state.
     */
    override fun afterReattach() {
        resetState()
        updateView()
    }

    fun onBackPressed() {
        // Ends the check-in session for the current flow before going back to search with the
        // stored locator and surname.
        checkinManager.deleteSession(airShuttleState.flowId)
        getView()?.navigateToCheckinSearch(airShuttleState.locator, airShuttleState.surname)
    }

    fun onFrequentFlyerButtonClicked(passengerId: String?) {
        showLoading()
        // The success lambda captures passengerId, so the frequent-flyer screen opens for the
        // passenger whose button was clicked.
        commonsManager.getFrequentFlyerCompanies({ response -> onGetFrequentFlyerCompaniesSuccess(response, passengerId) }, { _ -> showError() }, this)
    }

    fun onSegmentSelected(model: SegmentViewModel) {
        val checkinSegment = airShuttleState.getCheckinSegmentWithId(model.id)

        airShuttleState.selectedSegmentId = model.id
        // Every non-infant passenger is preselected; a booking with two adults and one infant
        // gives the two adult ids.
        airShuttleState.selectedPassengers = airShuttleState.bookingResponse!!.passengers.filter { !it.isInfant }
                .map { p -> p.id }

        // A segment model with no check-in status is treated as UNCHECKABLE.
        val status = if (model.checkinStatus != null) model.checkinStatus!!.statusToShow else StatusToShow.UNCHECKABLE

        // UNCHECKABLE shows the segment's status message, an open or no-show segment goes to
        // fly-now availability, and any other segment opens flight detail; the looked-up segment
        // is asserted non-null on every path.
        if (status == StatusToShow.UNCHECKABLE) {
            view!!.showError(checkinSegment!!.statusMessage)
        } else if (checkinSegment!!.isOpen || checkinSegment.isNoShow) {
            navigateToFlyNow(checkinSegment)
        } else {
            view!!.navigateToCheckinAirShuttleFlightDetail()
        }
    }

    /**
     * The presenter passes itself as listener, so the result arrives later in
     * onFlyNowAvailabilitySuccess.
     */
    fun navigateToFlyNow(airShuttleSelectedSegment: CheckinAirShuttleSegment?) {
        showLoading()
        val request = getAvailabilityRequestBuilder.buildForFlyNow(airShuttleState.bookingResponse!!, airShuttleSelectedSegment!!)
        airShuttleManager.getFlyNowAvailability(request, this)
    }

    /**
     * Loading ends and the companies are stored in shared state before navigation.
     */
    fun onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes: List<FrequentFlyerType>, passengerId: String?) {
        hideLoading()
        airShuttleState.frequentFlyerTypes = frequentFlyerTypes
        airShuttleNavigator.navigateToFrequentFlyer(view, passengerId)
    }

    /**
     * The availability response is kept in state before the flight selection screen is opened.
     */
    override fun onFlyNowAvailabilitySuccess(availabilityResponse: GetAvailabilityResponse) {
        hideLoading()
        airShuttleState.shuttleAvailabilityResponse = availabilityResponse
        airShuttleNavigator.navigateToFlyNowFightSelection(view)
    }

    private fun initState() {
        // After the booking, locator and surname are copied, the bridge is cleared, so a later
        // attach with an empty bridge keeps the booking already in state.
        if (checkinToAirShuttleStateBridge.getBookingResponse != null) {
            airShuttleState.setGetBookingResponse(checkinToAirShuttleStateBridge.getBookingResponse)
            airShuttleState.locator = checkinToAirShuttleStateBridge.locator
            airShuttleState.surname = checkinToAirShuttleStateBridge.surname
            checkinToAirShuttleStateBridge.clear()
        }
    }

    private fun resetState() {
        // Accepted conditions and the user selection are cleared every time the screen is attached
        // or reattached.
        airShuttleState.areConditionsAccepted = false
        airShuttleState.userSelection = null
    }

    private fun updateView() {
        view?.update(resultCKIViewModelBuilder.buildForAirShuttleResults(airShuttleState.bookingResponse!!))
    }
}
