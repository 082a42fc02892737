package com.quanorex.android.data.checkin.boardingpass.dto

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.core.DomainMappeable

/**
 * Only documents is non-nullable here; channels and every nested field may be null, so consumers
 * must handle absent values.
 */
data class BoardingPassDocumentDTO(
    val channels: List<String>?,
    val documents: List<DocumentDTO>
) : DomainMappeable<BoardingPassDocumentModel> {
    data class DocumentDTO(
        val contactDataRequired: Boolean?,
        val segments: List<BoardingPassSegmentDTO>?,
        val type: String?
    ) {
        // Printed under the document type's original name
        override fun toString(): String =
            "BoardingPassDocumentDTO(contactDataRequired=" + contactDataRequired + ", segments=" + segments +
                ", type=" + type + ")"
    }

    /**
     * Marketing and operating flight numbers share FlightNumberDTO, just as arrival and departure
     * share BoardingPassSegmentEventDTO.
     */
    data class BoardingPassSegmentDTO(
        val arrival: BoardingPassSegmentEventDTO?,
        val biometricBoardingStatus: String?,
        val departure: BoardingPassSegmentEventDTO?,
        val formats: List<String>?,
        val id: String?,
        val marketingFlightNumber: FlightNumberDTO?,
        val operatingFlightNumber: FlightNumberDTO?,
        val passengers: List<BoardingPassPassengerDTO>?
    )

    /**
     * The date stays a raw String; nothing in this class parses it.
     */
    data class BoardingPassSegmentEventDTO(
        val date: String?,
        val terminal: String?,
        val airport: BoardingPassAirportDTO?
    )
    data class BoardingPassAirportDTO (
        val code: String?,
        val description: String?,
        val country: String?
    )

    data class FlightNumberDTO(
        val company: BoardingPassCompanyDTO?,
        val marketing: String?,
        val number: String?,
        val operatedBy: String?
    )

    data class BoardingPassCompanyDTO(
        val code: String?,
        val description: String?
    )

    data class BoardingPassPassengerDTO(
        val id: String?,
        val name: String?,
        val surname: String?,
        val type: String?
    )

    override fun toDomain(): BoardingPassDocumentModel = BoardingPassMapper.documentDtoToModel(this)
}
