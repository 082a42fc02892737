/*
 * Holds the display values for one flight status list entry as an immutable data class; every
 * field has a default, so callers set only the fields they have.
 */
package com.quanorex.flightStatus.common.logic.viewmodel

/**
 * sharedFlightNumber defaults to an empty string rather than null, so a null check alone won't
 * show that it is unset.
 */
data class FlightStatusInfoItemViewModel(
    val dayHeader: String? = null,
    val flightId: String? = null,
    val departureCode: String? = null,
    val arrivalCode: String? = null,
    val departureTime: String? = null,
    val arrivalTime: String? = null,
    val departureTimeColor: Int? = null,
    val arrivalTimeColor: Int? = null,
    val flightNumber: String? = null,
    val companyIcon: Int? = null,
    val status: String? = null,
    val statusColor: Int? = null,
    val showMMBIcon: Boolean = false,
    val sharedFlightNumber: String? = "",
    val sharedFlightCompanyIcon: Int? = null,
)
