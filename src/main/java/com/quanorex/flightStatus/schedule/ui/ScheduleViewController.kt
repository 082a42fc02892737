/*
 * Defines the calls a schedule presenter makes on its view, plus Id, which tags each field the
 * user changes through onFieldUpdated.
 */
package com.quanorex.flightStatus.schedule.ui

import com.quanorex.core.ui.base.BaseFragmentViewController
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleViewModel

interface ScheduleViewController : BaseFragmentViewController {
    fun showAirportPicker()
    fun update(model: ScheduleViewModel)
    fun navigateToFlightDetail()

    enum class Id {
        AIRPORT,
        DEPARTURES,
        ARRIVALS,
        TIME_SORT
    }
}
