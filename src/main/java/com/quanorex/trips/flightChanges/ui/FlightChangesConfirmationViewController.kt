/*
 * The confirmation screen's contract. navigateToBooking has an empty default body, so implementers
 * may skip overriding it.
 */
package com.quanorex.trips.flightChanges.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangeItemViewModel

interface FlightChangesConfirmationViewController : BaseViewController {
    fun update(viewModel: List<FlightChangeItemViewModel>)
    fun navigateToBooking(
        surname: String,
        locator: String
    ){}
}
