/*
 * Describes one flight segment within a boarding pass document: its departure and arrival events,
 * marketing and operating flight numbers, its passengers and the sharing formats it offers. Only
 * id and biometricBoardingStatus have no default.
 */
package com.quanorex.checkin.models.boardingPasses

import com.quanorex.checkin.models.FlightNumber

class BoardingPassSegment(
        val id: String,
        val departure: BoardingPassSegmentEvent? = null,
        val arrival: BoardingPassSegmentEvent? = null,
        val marketingFlightNumber : FlightNumber? = null,
        val operatingFlightNumber : FlightNumber? = null,
        val passengers: List<BoardingPassPassengerBasicInfo>? = null,
        val formats: Set<String>? = null,
        val biometricBoardingStatus: String?
    ) {

    /**
     * Named status strings; biometricBoardingStatus is a plain String.
     */
    companion object {
        const val COMPLETE = "COMPLETE"
        const val AVAILABLE = "AVAILABLE"
        const val AUTOMATIC_FF_AVAILABLE = "AUTOMATIC_FF_AVAILABLE"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val NOT_AVAILABLE = "NOT_AVAILABLE"
        const val FAILED = "FAILED"
    }
}
