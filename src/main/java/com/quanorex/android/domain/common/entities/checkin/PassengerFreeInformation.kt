/*
 * Holds the flights, each with its seat map and passenger details.
 */
package com.quanorex.android.domain.common.entities.checkin

data class PassengerFreeInformation(
    val flights: List<FlightInfo>,
)
