/*
 * Shows the outcome of accepting flight changes. After attaching, it builds a row list from the
 * shared TripsState through the confirmation builder and passes it to the view. It can also send
 * the user on to the booking, using the surname and locator kept in that same state.
 */
package com.quanorex.trips.flightChanges.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesConfirmationViewModelBuilder
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationViewController

import javax.inject.Inject

class FlightChangesConfirmationPresenter @Inject constructor(
    val tripsState: TripsState,
    val tripsManager: TripsManager,
    private val flightChangesViewModelBuilder: FlightChangesConfirmationViewModelBuilder) :
    BasePresenter<FlightChangesConfirmationViewController>() {

    /**
     * The builder dereferences both retrieveOrderResponse and
     * changesAcceptanceOrderResponse with !!, so both must be set before this screen attaches.
     */
    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse != null && tripsState.changesAcceptanceOrderResponse != null
    }

    override fun afterAttach() {
        // This runs only after the view has attached, so view!! relies on that order, and the
        // builder relies on the state that hasRequiredState checked.
        view!!.update(flightChangesViewModelBuilder.build(tripsState))
    }

    fun navigateToBooking() {
       view!!.navigateToBooking(tripsState.surname, tripsState.locator)
    }


}
