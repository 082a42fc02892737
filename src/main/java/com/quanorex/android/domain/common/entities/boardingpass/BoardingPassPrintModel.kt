/*
 * Holds the result of printing boarding passes as immutable data: a booking locator, one card per
 * flight segment, and the printed outputs as encoded documents. Segment events and flight numbers
 * reuse types from BoardingPassDocumentModel. The classes hold no logic beyond the equality and
 * copy methods Kotlin generates for data classes.
 */
package com.quanorex.android.domain.common.entities.boardingpass

import java.time.LocalDate

data class BoardingPassPrintModel(
    val boardingCards: List<BoardingCard>,
    val locator: String,
    val printed: List<Printed>,
    val sideLocator: String
) {
    /**
     * Arrival, departure, flight number, baggage limit, weather and the Plain block are nullable,
     * so readers must handle their absence; passengers is a plain list that may be empty.
     */
    data class BoardingCard(
        val arrival: BoardingPassDocumentModel.BoardingPassSegmentEvent?,
        val boarding: Boarding,
        val companyType: String,
        val departure: BoardingPassDocumentModel.BoardingPassSegmentEvent?,
        val estimatedFlightTime: String,
        val flightNumber: BoardingPassDocumentModel.FlightNumber?,
        val id: String,
        val maxWeightBaggage: MaxWeightBaggage?,
        val passengers: List<Passenger>,
        val typeOfTransport: String,
        val weatherForecast: WeatherForecast?,
        val plain: Plain?
    )

    data class Boarding(
        val date: String,
        val gate: String,
        val limitDate: String
    )

    data class CabinClass(
        val code: String,
        val description: String,
        val type: String
    )

    data class Plain(
        val barcodeContent: String?
    )

    /**
     * The file content is carried as Base64 text, so consumers decode base64Bytes before writing
     * it out under fileName.
     */
    data class Document(
        val advertisementImages: Int,
        val base64Bytes: String,
        val fileName: String
    )

    data class BagTags(
        val firstNumber: String,
        val quantity: Int
    )

    data class MaxWeightBaggage(
        val amount: Double,
        val measurementType: String
    )

    /**
     * boardingBaggage and frequentFlyer are typed Any, so code that reads them has to check the
     * runtime type itself.
     */
    data class Passenger(
        val bagTags: BagTags?,
        val barcode: String,
        val barcodeContent: String,
        val boardingBaggage: Any,
        val boardingNumber: String,
        val cabinClass: CabinClass,
        val contentType: String,
        val extraSeat: Seat,
        val fastTrack: Boolean,
        val frequentFlyer: Any,
        val group: String,
        val id: String,
        val name: String,
        val observations: List<String>,
        val seat: Seat,
        val standby: Boolean,
        val surname: String,
        val ticketNumber: String,
        val type: String,
        val vip: Boolean,
    )

    data class WeatherDay(
        val date: LocalDate?,
        val celsiusMax: Int?,
        val conditions: String?
    )

    data class WeatherForecast(
        val location: String?,
        val days: List<WeatherDay>
    )

    data class Printed(
        val documents: List<Document>,
        val format: String
    )

    data class Seat(
        val column: String,
        val row: String
    )
}
