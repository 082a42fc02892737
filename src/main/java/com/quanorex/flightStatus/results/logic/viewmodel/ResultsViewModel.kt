/*
 * Immutable data behind the flight-results screen: route header, date, flight rows and last-update
 * text.
 */
package com.quanorex.flightStatus.results.logic.viewmodel

import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel

data class ResultsViewModel(
    val departure: String,
    val arrival: String,
    val date: String,
    val results: List<FlightStatusInfoItemViewModel>,
    val lastUpdated: String
)
