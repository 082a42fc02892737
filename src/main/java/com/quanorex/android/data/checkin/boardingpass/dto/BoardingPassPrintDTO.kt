package com.quanorex.android.data.checkin.boardingpass.dto

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.core.DomainMappeable

/**
 * The boardingCards and printed lists are declared non-null, while both locators may be null.
 */
data class BoardingPassPrintDTO(
    val boardingCards: List<BoardingCard>,
    val locator: String?,
    val printed: List<Printed>,
    val sideLocator: String?
) : DomainMappeable<BoardingPassPrintModel> {
    /**
     * Departure, arrival and flight number reuse nested types from BoardingPassDocumentDTO rather
     * than types declared here.
     */
    data class BoardingCard(
        val id: String?,
        val companyType: String?,
        val typeOfTransport: String?,
        val estimatedFlightTime: String?,
        val maxWeightBaggage: MaxWeightBaggage?,
        val departure: BoardingPassDocumentDTO.BoardingPassSegmentEventDTO?,
        val arrival: BoardingPassDocumentDTO.BoardingPassSegmentEventDTO?,
        val boarding: Boarding?,
        val flightNumber: BoardingPassDocumentDTO.FlightNumberDTO?,
        val passengers: List<PassengerDTO>,
        val weatherForecast: WeatherForecastDTO?,
        val plain: PlainDto?
    )

    data class Boarding(
        val date: String?,
        val gate: String?,
        val limitDate: String?
    )

    data class CabinClass(
        val code: String?,
        val description: String?,
        val type: String?
    )

    data class MaxWeightBaggage(
        val amount: Double?,
        val measurementType: String?
    )

    /**
     * The boardingBaggage and frequentFlyer fields are typed Any?, so this class fixes no shape
     * for them; seat and extraSeat share the Seat type.
     */
    data class PassengerDTO(
        val id: String?,
        val name: String?,
        val surname: String?,
        val group: String?,
        val ticketNumber: String?,
        val barcode: String?,
        val barcodeContent: String?,
        val boardingNumber: String?,
        val cabinClass: CabinClass?,
        val observations: List<String>,
        val boardingBaggage: Any?,
        val frequentFlyer: Any?,
        val bagTags: BagTagsDto?,
        val contentType: String?,
        val extraSeat: Seat?,
        val fastTrack: Boolean?,
        val seat: Seat?,
        val standby: Boolean?,
        val type: String?,
        val vip: Boolean?
    )

    data class Seat(
        val column: String?,
        val row: String?
    )

    /**
     * Both fields are non-null, unlike most of the nested response types.
     */
    data class BagTagsDto(
        val firstNumber: String,
        val quantity: Int
    )

    data class PlainDto(
        val barcodeContent: String?
    )

    data class WeatherForecastDTO(
        val location: String?,
        val days: List<WeatherDayDTO>
    )

    data class WeatherDayDTO(
        val date: String?,
        val celsiusMax: Int?,
        val conditions: String?
    )

    data class Printed(
        val documents: List<Document>,
        val format: String?
    )

    /**
     * File content travels as Base64 text in base64Bytes, named by fileName.
     */
    data class Document(
        val advertisementImages: Int?,
        val base64Bytes: String?,
        val fileName: String?
    )

    /**
     * Every field in the request types is non-null: each format lists sharings, each sharing names
     * a channel and its segments, and each segment lists passengers as strings.
     */
    data class BoardingPassPrintRequestItem(
        val format: String,
        val sharings: List<SharingRequest>
    ) {
        data class SharingRequest(
            val channel: String,
            val segments: List<SegmentRequest>
        )

        data class SegmentRequest(
            val id: String,
            val passengers: List<String>
        )
    }

    /**
     * Passes this whole DTO to BoardingPassMapper.documentPrintToModel and returns its result
     * unchanged.
     */
    override fun toDomain(): BoardingPassPrintModel {
        return BoardingPassMapper.documentPrintToModel(this)
    }
}
