/*
 * Immutable value types for boarding passes: the top-level model holds channels and documents,
 * each document holds segments, and each segment nests departure and arrival events with airports,
 * flight numbers with their carrier, and passengers.
 */
package com.quanorex.android.domain.common.entities.boardingpass

data class BoardingPassDocumentModel(
    val channels: List<String>,
    val documents: List<BoardingPassDocument>
) {
    data class BoardingPassDocument(
        val contactDataRequired: Boolean,
        val segments: List<BoardingPassSegment>,
        val type: String
    )

    /**
     * Arrival, departure, both flight numbers and the biometric status may be null; formats and
     * passengers are non-null lists that may still be empty.
     */
    data class BoardingPassSegment(
        val arrival: BoardingPassSegmentEvent?,
        val biometricBoardingStatus: String?,
        val departure: BoardingPassSegmentEvent?,
        val formats: List<String>,
        val id: String,
        val marketingFlightNumber: FlightNumber?,
        val operatingFlightNumber: FlightNumber?,
        val passengers: List<BoardingPassPassenger>
    )

    /**
     * The date is kept as a raw string and is not parsed here.
     */
    data class BoardingPassSegmentEvent(
        val date: String,
        val terminal: String,
        val airport: BoardingPassAirport
    )

    data class BoardingPassPassenger(
        val id: String,
        val name: String,
        val surname: String,
        val type: String
    )

    data class FlightNumber(
        val company: BoardingPassCompany,
        val marketing: String?,
        val number: String,
        val operatedBy: String?
    )

    data class BoardingPassAirport(
        val code: String,
        val description: String,
        val country: String
    )

    data class BoardingPassCompany(
        val code: String,
        val description: String
    )
}
