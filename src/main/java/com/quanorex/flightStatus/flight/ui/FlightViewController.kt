/*
 * Contract between the flight presenter and its fragment: draw a model, open the detail screen,
 * and name each input field by Id.
 */
package com.quanorex.flightStatus.flight.ui

import com.quanorex.core.ui.base.BaseFragmentViewController
import com.quanorex.flightStatus.flight.logic.viewmodel.FlightViewModel

interface FlightViewController : BaseFragmentViewController {

    fun update(model: FlightViewModel)
    fun navigateToDetail()

    enum class Id {
        COMPANY,
        FLIGHT_NUMBER,
        DATE
    }
}
