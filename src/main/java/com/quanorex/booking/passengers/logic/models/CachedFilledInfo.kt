/*
 * Holds contact info plus fresh copies of the given passengers, each with its mandatory document
 * cleared, and finds a passenger by id.
 */
package com.quanorex.booking.passengers.logic.models

import com.quanorex.core.utils.Lists

class CachedFilledInfo(
    val contactInfo: ContactInfo,
    passengersInfo: List<PassengerInfo>
) {
    private fun addPassenger(
        passengerInfo: PassengerInfo
    ): PassengerInfo =
        PassengerInfo(passengerInfo).apply {
            mandatoryDocument = null
        }

    /**
     * The copies are new PassengerInfo objects, so setters called later on the input passengers
     * don't change these.
     */
    private val passengersInfo = copyData(passengersInfo)

    private fun copyData(
        passengers: List<PassengerInfo>
    ): List<PassengerInfo> =
        Lists.map(passengers) { addPassenger(it) }

    fun getPassengerInfoWithId(
        id: String
    ): PassengerInfo? =
        Lists.find(passengersInfo) { it.id == id }
}
