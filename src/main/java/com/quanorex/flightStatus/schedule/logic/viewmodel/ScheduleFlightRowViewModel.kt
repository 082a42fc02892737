/*
 * Holds the display values for one flight row of the schedule in read-only fields. Colors and the
 * company icon are plain Int values, and the text fields are strings.
 */
package com.quanorex.flightStatus.schedule.logic.viewmodel

data class ScheduleFlightRowViewModel(
    val flightId: String,
    val timeColor: Int,
    val time: String,
    val airport: String,
    val companyIcon: Int,
    val flightNumber: String,
    val sharedFlightNumber: String,
    val statusColor: Int,
    val status: String,
    val departureSelected: Boolean,
)
