/*
 * Pairs contact info with a passenger list and returns the first passenger whose id matches, or
 * null.
 */
package com.quanorex.booking.passengers.logic.models

class FilledInfo(
    val contactInfo: ContactInfo,
    val passengersInfo: List<PassengerInfo>
) {
    fun getPassengerInfoWithId(
        id: String
    ): PassengerInfo? =
        passengersInfo.find { it.id == id }
}
