/*
 * Turns a check-in DTO tree, where most fields may be null, into the domain CheckInInfoModel. The
 * public checkInInfoToDomain hands each nested part to a private helper, and those helpers call
 * smaller ones for events, airports, flight numbers and passengers. Missing strings become "" and
 * missing lists become empty lists. Some optional sub-objects stay null when absent: deep link,
 * flight number, frequent flyer, passenger status, infant and seat. The helpers keep no state, so
 * calls may run in any order and repeat with the same result.
 */
package com.quanorex.android.data.dto.checkin

import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.entities.common.PassengerType

object CheckInMapper {
    /**
     * The only public entry point: resiberLocator, checkinSegmentsInGroup and ancillariesDisabled
     * get "", an empty list and false when missing, while gdsLocator is passed through unchanged.
     */
    fun checkInInfoToDomain(dto: CheckinInfoDTO) =
        CheckInInfoModel(
            checkinId = dto.checkinId,
            resiberLocator = dto.resiberLocator ?: "",
            gdsLocator = dto.gdsLocator,
            checkinFlowMode = checkinFlowModeToModel(dto.checkinFlowMode),
            outwardSegments = checkInSegmentToModel(dto.outwardSegments),
            returnSegments = checkInSegmentToModel(dto.returnSegments),
            airShuttleSegments = checkInAirShuttleSegmentToModel(dto.airShuttleSegments),
            passengers = checkInPassengersToModel(dto.passengers),
            deepLinkInformation = deepLinkInformation(dto.deepLinkInformation),
            checkinSegmentsInGroup = dto.checkinSegmentsInGroup ?: emptyList(),
            ancillariesDisabled = dto.ancillariesDisabled ?: false,
        )

    /**
     * A null list maps to an empty list; each segment always gets departure, arrival and boarding
     * event models, even when the DTO event is null.
     */
    private fun checkInAirShuttleSegmentToModel(airShuttleSegments: List<CheckinInfoDTO.CheckinAirShuttleSegmentDTO>?) =
        airShuttleSegments?.map {
            CheckInInfoModel.CheckInAirShuttleSegmentModel(
                id = it.id ?: "",
                departure = checkInSegmentEventToModel(it.departure),
                arrival = checkInSegmentEventToModel(it.arrival),
                marketingFlightNumber = flightNumberToModel(it.marketingFlightNumber),
                operatingFlightNumber = flightNumberToModel(it.operatingFlightNumber),
                boarding = checkInSegmentEventToModel(it.boarding),
                passengers = checkInAirShuttlePassengersToModel(it.passengers),
                cabinClass = cabinClassToModel(it.cabinClass),
                type = it.type ?: ""
            )
        } ?: emptyList()

    /**
     * flyNow is copied as-is, with no default applied.
     */
    private fun checkInAirShuttlePassengersToModel(passengers: List<CheckinInfoDTO.CheckinAirShuttlePassengerDTO>?) =
        passengers?.map {
            CheckInInfoModel.CheckInAirShuttlePassengerModel(
                id = it.id ?: "",
                flyNow = it.flyNow
            )
        } ?: emptyList()

    /**
     * Returns null when the DTO has no deep-link block, so callers must handle its absence.
     */
    private fun deepLinkInformation(deepLinkInformation: CheckinInfoDTO.DeepLinkInformationDTO?) =
        deepLinkInformation?.let {
            CheckInInfoModel.DeepLinkInformation(
                externalUrl = it.externalUrl,
                message = it.message
            )
        }

    /**
     * Used for both outward and return segments; the nested passengers list goes straight to a
     * helper that accepts only a non-null list.
     */
    private fun checkInSegmentToModel(outwardSegments: List<CheckinInfoDTO.CheckinSegmentDTO>?) =
        outwardSegments?.map {
            CheckInInfoModel.CheckInSegmentModel(
                id = it.id ?: "",
                departure = checkInSegmentEventToModel(it.departure),
                arrival = checkInSegmentEventToModel(it.arrival),
                boarding = checkInSegmentEventToModel(it.boarding),
                cabinClass = cabinClassToModel(it.cabinClass),
                marketingFlightNumber = flightNumberToModel(it.marketingFlightNumber),
                operatingFlightNumber = flightNumberToModel(it.operatingFlightNumber),
                estimatedFlightTime = it.estimatedFlightTime,
                typeOfTransport = it.typeOfTransport ?: "",
                type = it.type ?: "",
                passengers = checkInPassengerSegmentToModel(it.passengers),
                airCheck = it.airCheck,
                airCheckURL = it.airCheckURL ?: "",
                )

        } ?: emptyList()

    /**
     * Never returns null: a null event still yields a model with null date, utcDate and terminal,
     * gate "" and an airport whose fields are all "".
     */
    private fun checkInSegmentEventToModel(departure: CheckinInfoDTO.CheckinSegmentEventDTO?) =
        CheckInInfoModel.CheckInSegmentEventModel(
            date = departure?.date,
            utcDate = departure?.utcDate,
            terminal = departure?.terminal,
            airport = checkInAirportToModel(departure?.airport),
            gate = departure?.gate ?: ""
        )

    /**
     * Always builds a model, so downstream code can read code, description and country without
     * null checks.
     */
    private fun checkInAirportToModel(airport: CheckinInfoDTO.CheckinAirportDTO?) =
        CheckInInfoModel.CheckInAirportModel(
            code = airport?.code ?: "",
            description = airport?.description ?: "",
            country = airport?.country ?: "",
        )

    /**
     * A missing cabin class becomes a model with empty code, type and description, not null.
     */
    private fun cabinClassToModel(cabinClass: CheckinInfoDTO.CabinClassDTO?) =
        CheckInInfoModel.CabinClassModel(
            code = cabinClass?.code ?: "",
            type = cabinClass?.type ?: "",
            description = cabinClass?.description ?: "",
        )

    /**
     * A missing flight number maps to null, but a present one with no company gets an empty
     * CompanyModel from companyToModel.
     */
    private fun flightNumberToModel(operatingFlightNumber: CheckinInfoDTO.FlightNumber?) =
        operatingFlightNumber?.let {
            CheckInInfoModel.FlightNumberModel(
                company = companyToModel(it.company),
                number = it.number ?: ""
            )
        }

    /**
     * The fallback CompanyModel("", "") means a FlightNumberModel never has a null company.
     */
    private fun companyToModel(company: CheckinInfoDTO.Company?) =
        company?.let {
            CheckInInfoModel.CompanyModel(
                code = it.code ?: "",
                description = it.description ?: ""
            )
        } ?: CheckInInfoModel.CompanyModel("", "")

    /**
     * Passenger type falls back to ADULT both when the value is missing and when it is not a valid
     * PassengerType name.
     */
    private fun checkInPassengersToModel(passengers: List<CheckinInfoDTO.CheckinPassengerDTO>?) =
        passengers?.map {
            CheckInInfoModel.CheckInPassengerModel(
                id = it.id ?: "",
                name = it.name ?: "",
                surname = it.surname ?: "",
                title = it.title,
                gender = it.gender,
                type = try {
                    // valueOf needs the exact, case-sensitive constant name: "ADULT" maps to
                    // ADULT, while "adult" throws IllegalArgumentException, which the catch below
                    // turns into ADULT.
                    it.type?.let { typeDto -> PassengerType.valueOf(typeDto) } ?: PassengerType.ADULT
                } catch (e: IllegalArgumentException) {
                    PassengerType.ADULT
                },
                frequentFlyer = frequentFlyerToModel(it.frequentFlyer),
                isResident = it.resident ?: false,
                requiredInformation = it.requiredInformation,
                optionalInformation = it.optionalInformation,
                status = statusToModel(it.status),
                infant = infantToModel(it.infant)
            )
        } ?: emptyList()

    /**
     * Keeps null when absent; iataCompanyCode, number and topTier are copied without defaults.
     */
    private fun frequentFlyerToModel(frequentFlyer: CheckinInfoDTO.FrequentFlyerDTO?) =
        frequentFlyer?.let {
            CheckInInfoModel.FrequentFlyerModel(
                iataCompanyCode = it.iataCompanyCode,
                number = it.number,
                topTier = it.topTier
            )
        }

    /**
     * A missing status stays null, but a present one always carries a ReasonModel, even when the
     * DTO reason is null.
     */
    private fun statusToModel(status: CheckinInfoDTO.PassengerStatusDTO?) =
        status?.let {
            CheckInInfoModel.PassengerStatusModel(
                code = it.code ?: "",
                reason = reasonToModel(it.reason)
            )
        }

    /**
     * Always returns an object; code and message stay null when the reason or its fields are
     * missing.
     */
    private fun reasonToModel(reason: CheckinInfoDTO.Reason?) =
        CheckInInfoModel.ReasonModel(
            code = reason?.code,
            message = reason?.message
        )

    /**
     * Arguments are positional, name first and surname second, each defaulting to "".
     */
    private fun infantToModel(infant: CheckinInfoDTO.InfantDTO?) =
        infant?.let {
            CheckInInfoModel.InfantModel(
                it.name ?: "",
                it.surname ?: ""
            )
        }

    /**
     * Maps per-segment passenger entries; inhibitBoardingCard and freeType are passed through
     * unchanged, and airCheckDocumentationRequired defaults to false.
     */
    private fun checkInPassengerSegmentToModel(passengers: List<CheckinInfoDTO.CheckinSegmentPassengerDTO>) =
        passengers.map {
            CheckInInfoModel.CheckInSegmentPassengerModel(
                id = it.id ?: "",
                seat = seatToModel(it.seat),
                status = passengerStatusToModel(it.status),
                inhibitBoardingCard = it.inhibitBoardingCard,
                airCheckDocumentationRequired = it.airCheckDocumentationRequired ?: false,
                freeType = it.freeType
            )
        }

    /**
     * Always returns a model, with code "" and a nullable message when status is missing.
     */
    private fun passengerStatusToModel(status: CheckinInfoDTO.SegmentPassengerCheckinStatusDTO?) =
        CheckInInfoModel.SegmentPassengerCheckInStatusModel(
            code = status?.code ?: "",
            message = status?.message
        )

    /**
     * No seat assigned stays null; a present seat with a missing row or column gets "" for that
     * part.
     */
    private fun seatToModel(seat: CheckinInfoDTO.SeatDTO?) =
        seat?.let {
            CheckInInfoModel.SeatModel(
                row = it.row ?: "",
                column = it.column ?: ""
            )
        }

    /**
     * Only the exact string "SHUTTLE" chooses SHUTTLE; null, lowercase or any other value falls
     * back to REGULAR.
     */
    private fun checkinFlowModeToModel(checkinFlowMode: String?) =
        if (checkinFlowMode == CheckInInfoModel.CheckInFlowMode.SHUTTLE.name) CheckInInfoModel.CheckInFlowMode.SHUTTLE
        else CheckInInfoModel.CheckInFlowMode.REGULAR
}
