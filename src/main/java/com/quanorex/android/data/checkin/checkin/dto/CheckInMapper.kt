/*
 * Converts a check-in response DTO tree into domain models, filling missing strings with "",
 * missing flags with false and missing lists with empty lists. The entry point,
 * checkInInfoToDomain, walks the tree from the top. It hands each nested DTO to a private
 * converter, and those converters call smaller ones for events, airports, flight numbers, statuses
 * and seats. The object holds no state, so each call builds fresh models from its input alone.
 * Some nested models stay null when their DTO is absent (deep link, flight number, frequent flyer,
 * passenger status, infant, seat), while others are always built with blank fields.
 */
package com.quanorex.android.data.checkin.checkin.dto

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.CompanyModel
import com.quanorex.android.domain.common.entities.checkin.FlightNumberModel
import com.quanorex.android.domain.common.entities.common.PassengerType

object CheckInMapper {
    /**
     * Arguments are positional, so their order must match the CheckInInfoModel constructor. A null
     * checkinFlowMode is passed on as "", which checkinFlowModeToModel turns into REGULAR.
     */
    fun checkInInfoToDomain(dto: CheckinInfoDTO): CheckInInfoModel {
        return CheckInInfoModel(
            dto.checkinId ?: "",
            dto.resiberLocator ?: "",
            dto.gdsLocator ?: "",
            checkinFlowModeToModel(dto.checkinFlowMode ?: ""),
            checkInSegmentToModel(dto.outwardSegments),
            checkInSegmentToModel(dto.returnSegments),
            checkInAirShuttleSegmentToModel(dto.airShuttleSegments),
            checkInPassengersToModel(dto.passengers),
            deepLinkInformation(dto.deepLinkInformation),
            dto.checkinSegmentsInGroup ?: emptyList(),
            dto.ancillariesDisabled ?: false,
            dto.carrierConnectEnabled ?: false,
        )
    }

    /**
     * A null list gives an empty list. Departure, arrival and boarding events are always built,
     * even from null DTOs, while the marketing and operating flight numbers stay null when absent.
     */
    private fun checkInAirShuttleSegmentToModel(airShuttleSegments: List<CheckinInfoDTO.CheckinAirShuttleSegmentDTO>?): List<CheckInInfoModel.CheckInAirShuttleSegmentModel> {
        return airShuttleSegments?.map {
            CheckInInfoModel.CheckInAirShuttleSegmentModel(
                it.id ?: "",
                checkInSegmentEventToModel(it.departure),
                checkInSegmentEventToModel(it.arrival),
                flightNumberToModel(it.marketingFlightNumber),
                flightNumberToModel(it.operatingFlightNumber),
                checkInSegmentEventToModel(it.boarding),
                checkInAirShuttlePassengersToModel(it.passengers),
                cabinClassToModel(it.cabinClass),
                it.type ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Each passenger always gets non-null status and ticket models; when their DTOs are missing,
     * the code and number fields are blank.
     */
    private fun checkInAirShuttlePassengersToModel(passengers: List<CheckinInfoDTO.CheckinAirShuttlePassengerDTO>?): List<CheckInInfoModel.CheckInAirShuttlePassengerModel> {
        return passengers?.map {
            CheckInInfoModel.CheckInAirShuttlePassengerModel(
                it.id ?: "",
                it.flyNow ?: false,
                it.noShow ?: false,
                it.mmbAvailable ?: false,
                passengerStatusToModel(it.status),
                passengerTicketToModel(it.ticket)
            )
        } ?: emptyList()
    }

    /**
     * A null ticket still gives a model, with both number and coupon set to "".
     */
    private fun passengerTicketToModel(ticket: CheckinInfoDTO.CheckinAirShuttlePassengerTicketDTO?): CheckInInfoModel.CheckInAirShuttlePassengerTicketModel {
        return CheckInInfoModel.CheckInAirShuttlePassengerTicketModel(
            ticket?.number ?: "",
            ticket?.coupon ?: ""
        )
    }

    /**
     * Returns null only when the DTO itself is absent; externalUrl and message are copied with no
     * defaults, so they keep whatever nullability the DTO has.
     */
    private fun deepLinkInformation(deepLinkInformation: CheckinInfoDTO.DeepLinkInformationDTO?): CheckInInfoModel.DeepLinkInformation? {
        deepLinkInformation?.let {
            return CheckInInfoModel.DeepLinkInformation(
                deepLinkInformation.externalUrl,
                deepLinkInformation.message
            )
        }
        return null
    }

    /**
     * This maps both outward and return segments, despite the parameter name. Null passengers
     * become an empty list before mapping. airCheck is passed through unchanged, while airCheckURL
     * defaults to "".
     */
    private fun checkInSegmentToModel(outwardSegments: List<CheckinInfoDTO.CheckinSegmentDTO>?): List<CheckInInfoModel.CheckInSegmentModel> {
        return outwardSegments?.map {
            CheckInInfoModel.CheckInSegmentModel(
                it.id ?: "",
                checkInSegmentEventToModel(it.departure),
                checkInSegmentEventToModel(it.arrival),
                checkInSegmentEventToModel(it.boarding),
                cabinClassToModel(it.cabinClass),
                flightNumberToModel(it.marketingFlightNumber),
                flightNumberToModel(it.operatingFlightNumber),
                it.estimatedFlightTime ?: "",
                it.typeOfTransport ?: "",
                it.type ?: "",
                checkInPassengerSegmentToModel(it.passengers ?: emptyList()),
                it.airCheck,
                it.airCheckURL ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Also used for departure and arrival events. A null event yields a model with null date,
     * utcDate and terminal, a blank airport and a gate of "".
     */
    private fun checkInSegmentEventToModel(boarding: CheckinInfoDTO.CheckinSegmentEventDTO?): CheckInInfoModel.CheckInSegmentEventModel {
        return CheckInInfoModel.CheckInSegmentEventModel(
            boarding?.date,
            boarding?.utcDate,
            boarding?.terminal,
            checkInAirportToModel(boarding?.airport),
            boarding?.gate ?: ""
        )
    }

    /**
     * A null airport gives a model whose code, description and country are all "".
     */
    private fun checkInAirportToModel(airport: CheckinInfoDTO.CheckinAirportDTO?): CheckInInfoModel.CheckInAirportModel {
        return CheckInInfoModel.CheckInAirportModel(
            airport?.code ?: "",
            airport?.description ?: "",
            airport?.country ?: "",
        )
    }

    private fun cabinClassToModel(cabinClass: CheckinInfoDTO.CabinClassDTO?): CheckInInfoModel.CabinClassModel {
        return CheckInInfoModel.CabinClassModel(
            cabinClass?.code ?: "",
            cabinClass?.type ?: "",
            cabinClass?.description ?: "",
        )
    }

    /**
     * A null carrier gives a null FlightNumberModel, but a carrier with a null company still gets
     * CompanyModel("", "") from companyToModel.
     */
    private fun flightNumberToModel(carrier: CheckinInfoDTO.FlightNumber?): FlightNumberModel? {
        return carrier?.let {
            FlightNumberModel(
                companyToModel(it.company),
                it.number ?: ""
            )
        }
    }

    /**
     * Never returns null; a missing company collapses to two empty strings.
     */
    private fun companyToModel(company: CheckinInfoDTO.Company?): CompanyModel {
        return company?.let {
            CompanyModel(
                company.code ?: "",
                company.description ?: ""
            )
        } ?: CompanyModel("", "")
    }

    /**
     * requiredInformation and optionalInformation are copied into new lists with no null check.
     */
    private fun checkInPassengersToModel(passengers: List<CheckinInfoDTO.CheckinPassengerDTO>?): List<CheckInInfoModel.CheckInPassengerModel> {
        return passengers?.map {
            CheckInInfoModel.CheckInPassengerModel(
                it.id ?: "",
                it.name ?: "",
                it.surname ?: "",
                it.title,
                it.gender,
                // Unknown or missing passenger types fall back to adult
                try {
                    // valueOf matches exact, case-sensitive constant names. A null type becomes
                    // "", which matches no constant, throws IllegalArgumentException and lands on
                    // ADULT, as does a lower-case or unknown value.
                    PassengerType.valueOf(it.type ?: "")
                } catch (e: IllegalArgumentException) {
                    PassengerType.ADULT
                },
                frequentFlyerToModel(it.frequentFlyer),
                it.resident ?: false,
                it.requiredInformation.toList(),
                it.optionalInformation.toList(),
                statusToModel(it.status),
                infantToModel(it.infant)
            )
        } ?: emptyList()
    }

    /**
     * Returns null when absent; iataCompanyCode, number and topTier are copied without defaults.
     */
    private fun frequentFlyerToModel(frequentFlyer: CheckinInfoDTO.FrequentFlyerDTO?): CheckInInfoModel.FrequentFlyerModel? {
        frequentFlyer?.let {
            return CheckInInfoModel.FrequentFlyerModel(
                frequentFlyer.iataCompanyCode,
                frequentFlyer.number,
                frequentFlyer.topTier
            )
        }
        return null
    }

    /**
     * A present status always gets a ReasonModel; if reason is null, both of that model's fields
     * are null.
     */
    private fun statusToModel(status: CheckinInfoDTO.PassengerStatusDTO?): CheckInInfoModel.PassengerStatusModel? {
        return status?.let {
            CheckInInfoModel.PassengerStatusModel(
                status.code ?: "",
                reasonToModel(status.reason)
            )
        }
    }

    private fun reasonToModel(reason: CheckinInfoDTO.Reason?): CheckInInfoModel.ReasonModel {
        return CheckInInfoModel.ReasonModel(
            reason?.code,
            reason?.message
        )
    }

    /**
     * A null infant gives a null model; a present one gets "" for any missing name or surname.
     */
    private fun infantToModel(infant: CheckinInfoDTO.InfantDTO?): CheckInInfoModel.InfantModel? {
        return infant?.let {
            CheckInInfoModel.InfantModel(
                infant.name ?: "",
                infant.surname ?: ""
            )
        }
    }

    /**
     * Takes a non-null list; checkInSegmentToModel replaces a null list with an empty one first.
     * inhibitBoardingCard and freeType pass through unchanged.
     */
    private fun checkInPassengerSegmentToModel(passengers: List<CheckinInfoDTO.CheckinSegmentPassengerDTO>): List<CheckInInfoModel.CheckInSegmentPassengerModel> {
        return passengers.map {
            CheckInInfoModel.CheckInSegmentPassengerModel(
                it.id ?: "",
                seatToModel(it.seat),
                passengerStatusToModel(it.status),
                it.inhibitBoardingCard,
                it.airCheckDocumentationRequired ?: false,
                it.freeType
            )
        }
    }

    /**
     * Shared by segment passengers and air-shuttle passengers. The result is never null: a missing
     * status gives code "" and a null message.
     */
    private fun passengerStatusToModel(status: CheckinInfoDTO.SegmentPassengerCheckinStatusDTO?): CheckInInfoModel.SegmentPassengerCheckInStatusModel {
        return CheckInInfoModel.SegmentPassengerCheckInStatusModel(
            status?.code ?: "",
            status?.message
        )
    }

    /**
     * A null seat gives a null model, and a present seat gets "" for any missing row or column.
     */
    private fun seatToModel(seat: CheckinInfoDTO.SeatDTO?): CheckInInfoModel.SeatModel? {
        return seat?.let {
            CheckInInfoModel.SeatModel(
                seat.row ?: "",
                seat.column ?: "",
            )
        }
    }

    /**
     * The comparison is exact and case-sensitive. Only "SHUTTLE" yields SHUTTLE, so "shuttle", ""
     * or any other value falls to REGULAR.
     */
    private fun checkinFlowModeToModel(checkinFlowMode: String): CheckInInfoModel.CheckInFlowMode {
        return if (checkinFlowMode == "SHUTTLE") CheckInInfoModel.CheckInFlowMode.SHUTTLE else CheckInInfoModel.CheckInFlowMode.REGULAR
    }
}
