package com.quanorex.android.data.dto.checkin

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import java.time.LocalDateTime

/**
 * The three segment lists default to empty lists, so a constructor call that leaves them out gets
 * empty lists rather than null; passengers has no default and must always be given.
 */
data class CheckinInfoDTO(
    val checkinId: String,
    val resiberLocator: String?,
    val gdsLocator: String,
    val checkinFlowMode: String,
    val outwardSegments: List<CheckinSegmentDTO> = emptyList(),
    val returnSegments: List<CheckinSegmentDTO> = emptyList(),
    val airShuttleSegments: List<CheckinAirShuttleSegmentDTO> = emptyList(),
    val passengers: List<CheckinPassengerDTO>,
    val deepLinkInformation: DeepLinkInformationDTO?,
    val checkinSegmentsInGroup: List<String>?,
    val ancillariesDisabled: Boolean?
) : DomainMappeable<CheckInInfoModel> {
    /**
     * All conversion is delegated to CheckInMapper, so any change to these fields usually needs a
     * matching change there.
     */
    override fun toDomain(): CheckInInfoModel = CheckInMapper.checkInInfoToDomain(this)

    data class CheckinAirportDTO(
        val code: String?,
        val description: String?,
        val country: String?
    )

    /**
     * Both times are LocalDateTime, which carries no zone or offset, so only the field name tells
     * which clock each value reads.
     */
    data class CheckinSegmentEventDTO(
        val date: LocalDateTime?,
        val utcDate: LocalDateTime?,
        val terminal: String?,
        var airport: CheckinAirportDTO?,
        val gate: String?
    )

    /**
     * Both fields are var, so a status can be changed after it is built, unlike most sibling DTOs
     * that expose only val fields.
     */
    data class PassengerStatusDTO(
        var code: String?,
        var reason: Reason?
    )

    data class Reason(
        val code: String?,
        val message: String?
    )

    data class CheckinPassengerDTO(
        val id: String?,
        val name: String?,
        val surname: String?,
        val title: String?,
        var gender: String?,
        val type: String?,
        var frequentFlyer: FrequentFlyerDTO?,
        val resident: Boolean?,
        val optionalInformation: List<String>,
        val requiredInformation: List<String>,
        val status: PassengerStatusDTO?,
        val infant: InfantDTO?
    )

    data class InfantDTO(
        val name: String?,
        val surname: String?
    )

    data class CheckinAirShuttlePassengerDTO(
        val id: String?,
        val flyNow: Boolean
    )

    /**
     * Shuttle passengers carry only an id and a flyNow flag, not the seat, status and
     * boarding-card fields of CheckinSegmentPassengerDTO.
     */
    data class CheckinAirShuttleSegmentDTO(
        val id: String?,
        val departure: CheckinSegmentEventDTO,
        val arrival: CheckinSegmentEventDTO,
        val boarding: CheckinSegmentEventDTO?,
        val marketingFlightNumber: FlightNumber?,
        val operatingFlightNumber: FlightNumber?,
        val passengers: List<CheckinAirShuttlePassengerDTO>,
        val cabinClass: CabinClassDTO,
        val type: String?
    )

    /**
     * The companion constants are status strings to compare against code; code is a plain nullable
     * String, so null or any other value is still accepted.
     */
    data class SegmentPassengerCheckinStatusDTO(
        var code: String?,
        var message: String?
    ) {
        companion object {
            const val CHECKABLE = "CHECKABLE"
            const val UNCHECKABLE = "UNCHECKABLE"
            const val CHECKED = "CHECKED"
            const val REISSUE = "REISSUE"
            const val STANDBY = "STANDBY"
        }
    }

    data class CheckinSegmentPassengerDTO(
        val id: String?,
        val seat: SeatDTO?,
        val status: SegmentPassengerCheckinStatusDTO?,
        val inhibitBoardingCard: List<String>?,
        val airCheckDocumentationRequired: Boolean?,
        val freeType: String?
    )

    data class Company(
        val code: String?,
        val description: String?
    )

    data class FlightNumber(
        val company: Company?,
        val number: String?
    )

    data class SeatDTO(
        val row: String?,
        val column: String?
    )

    data class CabinClassDTO(
        val code: String?,
        val type: String?,
        val description: String?
    )

    /**
     * airCheck defaults to false, while airCheckURL has no default and may be null;
     * estimatedFlightTime is a required String that is not parsed here.
     */
    data class CheckinSegmentDTO(
        val id: String?,
        val departure: CheckinSegmentEventDTO,
        val arrival: CheckinSegmentEventDTO,
        val boarding: CheckinSegmentEventDTO?,
        val cabinClass: CabinClassDTO,
        val marketingFlightNumber: FlightNumber?,
        val operatingFlightNumber: FlightNumber?,
        val estimatedFlightTime: String,
        val typeOfTransport: String?,
        val type: String?,
        val passengers: List<CheckinSegmentPassengerDTO>,
        val airCheck: Boolean = false,
        val airCheckURL: String?
    )

    data class FrequentFlyerDTO(
        val iataCompanyCode: String?,
        val number: String?,
        val topTier: String?
    )

    /**
     * Both fields default to null, so DeepLinkInformationDTO() is a valid empty value.
     */
    data class DeepLinkInformationDTO(
        val externalUrl: String? = null,
        val message: String? = null
    )
}
