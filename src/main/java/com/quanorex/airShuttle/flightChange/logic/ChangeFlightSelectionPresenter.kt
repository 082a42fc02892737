/*
 * Shows the flights that can replace a booked segment. The list is built from the availability
 * response and the retrieved segment held in the shared AirShuttleState, and filtered by a
 * time-of-day choice. Tapping an enabled flight writes its slice and offer into that state as the
 * user selection and opens the confirm-change screen.
 */
package com.quanorex.airShuttle.flightChange.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.flightChange.logic.entities.ChangeFlightUserSelection
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel
import com.quanorex.airShuttle.flightChange.logic.viewModels.builders.FlightSelectionViewModelBuilder
import com.quanorex.core.analytics.IBAnalyticsManager

import javax.inject.Inject

class ChangeFlightSelectionPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val flightSelectionViewModelBuilder: FlightSelectionViewModelBuilder,
    private val analyticsManager: IBAnalyticsManager) : FlightSelectionPresenter() {

    /**
     * Starts at ALL and is read only when updateView builds the list.
     */
    private var timeOfTheDaySelection = TimeOfTheDaySelection.ALL

    override fun hasRequiredState(): Boolean {
        // Both values that updateView hands to the builder must already be in the shared state
        // before this screen can show.
        return airShuttleState.shuttleAvailabilityResponse != null &&
                airShuttleState.selectedRetrieveSegment != null
    }

    override fun afterAttach() {
        view!!.showHomeButton()
        updateView()
        analyticsManager.sendViewEvent("vuelos pasajeros")
    }

    override fun onFlightSelected(flightLineViewModel: FlightLineViewModel) {
        if (flightLineViewModel.isEnabled) {
            airShuttleState.userSelection = ChangeFlightUserSelection(flightLineViewModel.slice,
                    flightLineViewModel.offer)
            view!!.navigateToConfirmChangeView()
        }
    }

    override fun setTimeOfDaySelected(timeOfTheDaySelection: TimeOfTheDaySelection) {
        // Only stores the choice and does not redraw, so it changes the list only when updateView
        // next runs in afterAttach.
        this.timeOfTheDaySelection = timeOfTheDaySelection
    }

    private fun updateView() {
        view!!.update(flightSelectionViewModelBuilder.build(airShuttleState.shuttleAvailabilityResponse,
                airShuttleState.selectedRetrieveSegment,
                timeOfTheDaySelection))
    }

}
