/*
 * Read-only state for one airport's schedule screen, nesting both tab states and the list of
 * flight rows. Because the fields are vals, a changed screen needs a new instance, for example one
 * made with copy.
 */
package com.quanorex.flightStatus.schedule.logic.viewmodel

data class ScheduleViewModel(
    val airportCode: String,
    val airportCity: String,
    val airportName: String,
    val departuresTab: ScheduleTabItemViewModel,
    val arrivalsTab: ScheduleTabItemViewModel,
    val sortingDesc: Boolean,
    val isLoading: Boolean,
    val flightRows: List<ScheduleFlightRowViewModel>,
    val lastUpdated: String,
)
