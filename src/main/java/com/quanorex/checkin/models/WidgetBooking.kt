/*
 * Mutable booking fields with nullable locator and surname, and the departure date as a string
 * rather than a LocalDate.
 */
package com.quanorex.checkin.models

class WidgetBooking(
    var locator: String? = null,
    var surname: String? = null,
    var departureDate: String? = null,
    var flightNumber: FlightNumber?,
    var departure: Destination,
    var arrival: Destination,
    var isOnHold: Boolean = false
) {

}
