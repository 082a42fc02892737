/*
 * Shows the flights available now for the segment stored in
 * airShuttleState.airShuttleSelectedSegment and offers two ways forward. Choosing an enabled
 * flight saves its slice and offer as the user selection, opens the confirm screen and finishes
 * this one. Asking for future flights fetches the cached order by flow id, locator and surname
 * instead. That order is stored in the shared state before date selection opens, because date
 * selection needs it to build its availability request.
 */
package com.quanorex.airShuttle.flightChange.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.flightChange.logic.entities.ChangeFlightUserSelection
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlyNowSelectionViewModelBuilder
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

import javax.inject.Inject

class FlyNowFlightSelectionPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val flyNowSelectionViewModelBuilder: FlyNowSelectionViewModelBuilder,
    private val airShuttleManager: AirShuttleManager,
    private val airShuttleNavigator: AirShuttleNavigator,
    private val localizationUtils: LocalizationUtils,
    private val analyticsManager: IBAnalyticsManager) : FlightSelectionPresenter(),
    RetrieveOrderListener {

    override fun hasRequiredState(): Boolean {
        return airShuttleState.shuttleAvailabilityResponse != null && airShuttleState.airShuttleSelectedSegment != null
    }

    override fun afterAttach() {
        view!!.setTitle(localizationUtils.get(R.string.title_select_flight))
        updateView()

        // The same screen reports a different view event during check-in than in other cases.
        if (airShuttleState.isCheckin) {
            analyticsManager.sendViewEvent("horarios PA")
        } else {
            analyticsManager.sendViewEvent("seleccion vuelo PA")
        }
    }

    override fun onFlightSelected(flightLineViewModel: FlightLineViewModel) {
        // Disabled lines are ignored, and the state and screen stay unchanged.
        if (flightLineViewModel.isEnabled) {
            airShuttleState.userSelection = ChangeFlightUserSelection(flightLineViewModel.slice,
                    flightLineViewModel.offer)
            view!!.navigateToAirShuttleConfirmChangeView()
            view!!.finishAfter()
        }
    }

    fun onFutureFlightsSelected() {
        showLoading()
        // These three values identify the order to fetch and are read from the state at call time.
        val orderId = airShuttleState.flowId
        val locator = airShuttleState.locator
        val surname = airShuttleState.surname
        airShuttleManager.retrieveCachedOrder(orderId, locator, surname, this)
    }

    override fun onRetrieveOrderSuccess(retrieveOrderResponse: RetrieveOrderResponse,
                                        locator: String, surname: String) {
        // Stored before navigating so that DateSelectionPresenter.onSubmitButtonClicked finds a
        // non-null order.
        airShuttleState.retrieveOrderResponse = retrieveOrderResponse
        hideLoading()
        airShuttleNavigator.navigateToChangeFlightDateSelection(view)
    }

    private fun updateView() {
        view!!.update(flyNowSelectionViewModelBuilder.build(
                airShuttleState.shuttleAvailabilityResponse,
                airShuttleState.airShuttleSelectedSegment))
    }

    /**
     * Empty, because the build call in updateView takes no time-of-day argument, so the choice has
     * no effect on this screen.
     */
    override fun setTimeOfDaySelected(timeOfTheDaySelection: TimeOfTheDaySelection) {}
}
