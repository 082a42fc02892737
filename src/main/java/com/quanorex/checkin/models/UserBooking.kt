/*
 * Booking details as values; departure date and flight number may be null, and on-hold defaults to
 * false.
 */
package com.quanorex.checkin.models

import org.joda.time.LocalDate

data class UserBooking(
    val locator: String,
    val surname: String,
    val departureDate: LocalDate?,
    val flightNumber: FlightNumber?,
    val departure: Destination,
    val arrival: Destination,
    val isOnHold: Boolean = false
) {

}
