/*
 * Read-only display state of one schedule tab, compared by value as a data class.
 */
package com.quanorex.flightStatus.schedule.logic.viewmodel

data class ScheduleTabItemViewModel(
    val icon: Int,
    val label: String,
    val selected: Boolean,
)
