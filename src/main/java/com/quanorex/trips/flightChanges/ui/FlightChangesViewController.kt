/*
 * The flight-changes screen's contract: render its view model, or move on to change confirmation
 * or a refund carrying the cash flag.
 */
package com.quanorex.trips.flightChanges.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesViewModel

interface FlightChangesViewController : BaseViewController {
    fun update(viewModel: FlightChangesViewModel)
    fun navigateToChangeConfirmation()
    fun navigateToRefund(cash: Boolean)
}
