package com.quanorex.android.data.checkin.checkin.dto

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

/**
 * Only the three segment lists have defaults, so Kotlin callers may omit them and get empty lists.
 * Every other parameter must be passed, even if only as null.
 */
data class CheckinInfoDTO(
    val checkinId: String?,
    val resiberLocator: String?,
    val gdsLocator: String?,
    val checkinFlowMode: String?,
    val passengers: List<CheckinPassengerDTO>?,
    val checkinSegmentsInGroup: List<String>?,
    val outwardSegments: List<CheckinSegmentDTO> = emptyList(),
    val returnSegments: List<CheckinSegmentDTO> = emptyList(),
    val airShuttleSegments: List<CheckinAirShuttleSegmentDTO> = emptyList(),
    val deepLinkInformation: DeepLinkInformationDTO?,
    val ancillariesDisabled: Boolean?,
    val carrierConnectEnabled: Boolean?
) : DomainMappeable<CheckInInfoModel> {
    /**
     * All mapping logic lives in CheckInMapper; this only forwards the whole instance, so mapping
     * changes belong there.
     */
    override fun toDomain(): CheckInInfoModel = CheckInMapper.checkInInfoToDomain(this)

    data class CheckinAirportDTO(
        val code: String?,
        val description: String?,
        val country: String?
    )

    /**
     * Both date and utcDate are LocalDateTime with no zone attached. airport is a var, so it can
     * be replaced after construction.
     */
    data class CheckinSegmentEventDTO(
        val date: LocalDateTime?,
        val utcDate: LocalDateTime?,
        val terminal: String?,
        var airport: CheckinAirportDTO?,
        val gate: String?
    )

    data class CabinClassDTO(
        val code: String?,
        val type: String?,
        val description: String?
    )

    /**
     * The same shape serves both marketing and operating flight numbers on segments.
     */
    data class FlightNumber(
        val company: Company?,
        val number: String?
    )

    data class Company(
        val code: String?,
        val description: String?
    )

    /**
     * This is one passenger's state within a single segment: seat, check-in status and the list of
     * boarding-card inhibitions. It is separate from the booking-level passenger record.
     */
    data class CheckinSegmentPassengerDTO(
        val id: String?,
        val seat: SeatDTO?,
        val status: SegmentPassengerCheckinStatusDTO?,
        val inhibitBoardingCard: List<String>?,
        val airCheckDocumentationRequired: Boolean?,
        val freeType: String?
    )

    data class SeatDTO(
        val row: String?,
        val column: String?
    )

    /**
     * code and message are mutable, and code is a plain String. The constants below name known
     * codes, but any other value is still accepted unchanged.
     */
    data class SegmentPassengerCheckinStatusDTO(
        var code: String?,
        var message: String?
    ) {
        companion object {
            const val CHECKED = "CHECKED"
            const val CHECKABLE = "CHECKABLE"
            const val REISSUE = "REISSUE"
            const val STANDBY = "STANDBY"
            const val UNCHECKABLE = "UNCHECKABLE"
        }
    }

    /**
     * airCheck falls back to false when omitted, while airCheckURL has no default and must be
     * given, possibly null.
     */
    data class CheckinSegmentDTO(
        val id: String?,
        val departure: CheckinSegmentEventDTO?,
        val arrival: CheckinSegmentEventDTO?,
        val boarding: CheckinSegmentEventDTO?,
        val cabinClass: CabinClassDTO?,
        val marketingFlightNumber: FlightNumber?,
        val operatingFlightNumber: FlightNumber?,
        val estimatedFlightTime: String?,
        val typeOfTransport: String?,
        val type: String?,
        val passengers: List<CheckinSegmentPassengerDTO>?,
        val airCheck: Boolean = false,
        val airCheckURL: String?
    )

    /**
     * Unlike CheckinSegmentDTO, this has no flight time, transport type or airCheck fields. Its
     * passengers carry ticket and flag data instead of seats.
     */
    data class CheckinAirShuttleSegmentDTO(
        val id: String?,
        val departure: CheckinSegmentEventDTO?,
        val arrival: CheckinSegmentEventDTO?,
        val boarding: CheckinSegmentEventDTO?,
        val marketingFlightNumber: FlightNumber?,
        val operatingFlightNumber: FlightNumber?,
        val passengers: List<CheckinAirShuttlePassengerDTO>?,
        val cabinClass: CabinClassDTO?,
        val type: String?
    )

    /**
     * optionalInformation and requiredInformation are non-nullable lists, unlike the other fields.
     * gender and frequentFlyer are vars and can be reassigned.
     */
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

    /**
     * Both fields default to null, so DeepLinkInformationDTO() with no arguments is valid.
     */
    data class DeepLinkInformationDTO(
        val externalUrl: String? = null,
        val message: String? = null
    )

    data class CheckinAirShuttlePassengerDTO(
        val id: String?,
        val flyNow: Boolean?,
        val noShow: Boolean?,
        val mmbAvailable: Boolean?,
        val status: SegmentPassengerCheckinStatusDTO?,
        val ticket: CheckinAirShuttlePassengerTicketDTO?
    )

    data class CheckinAirShuttlePassengerTicketDTO(
        val number: String?,
        val coupon: String?
    )

    data class FrequentFlyerDTO(
        val iataCompanyCode: String?,
        val number: String?,
        val topTier: String?
    )

    data class InfantDTO(
        val name: String?,
        val surname: String?
    )

    /**
     * Pairs a passenger-level status code with an optional Reason giving its own code and message.
     */
    data class PassengerStatusDTO(
        var code: String?,
        var reason: Reason?
    )

    data class Reason(
        val code: String?,
        val message: String?
    )
}
