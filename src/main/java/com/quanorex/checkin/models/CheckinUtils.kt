package com.quanorex.checkin.models

import com.quanorex.android.common.common.utils.extension.toLocalDateTime
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.CompanyModel
import com.quanorex.android.domain.common.entities.checkin.FlightNumberModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

/**
 * Maps check-in state classes to domain models, turning missing text fields into "" rather than
 * null.
 */
object CheckinUtils {
    fun mapToSegmentPassengerSeatSelectionModel(data: List<SegmentPassengerSeatSelection>):
            List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel> {
        // Each segment's passengers are mapped twice: once in full, and again for just those that
        // require a seat purchase.
        return data.map {
            PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel(
                id = it.id,
                passengers = it.passengers.map {
                    // A passenger with no seat still gets a Seat, built from two empty strings.
                    // Seat takes column first, then row.
                    PassengerAcceptanceModel.PassengerSeatModel(
                        id = it.id,
                        seat = BoardingPassPrintModel.Seat(it.seat?.column ?: "",it.seat?.row ?: ""),
                        status = it.status,
                        purchaseSeatRequired = it.purchaseSeatRequired
                    )
                },
                cabinClass = CheckInInfoModel.CabinClassModel(
                    type = it.cabinClass.type ?: "",
                    description = it.cabinClass.description ?: "",
                    code = it.cabinClass.code ?: ""
                ),
                allChecked = it.allChecked(),
                hasStandBy = it.hasStandBy(),
                requireSeatPurchase = it.requireSeatPurchase(),
                requireSeatPurchasePassengers = it.requireSeatPurchasePassengers().map {
                    PassengerAcceptanceModel.PassengerSeatModel(
                        id = it.id,
                        seat = BoardingPassPrintModel.Seat(it.seat?.column ?: "",it.seat?.row ?: ""),
                        status = it.status,
                        purchaseSeatRequired = it.purchaseSeatRequired
                    )
                }
            )
        }
    }

    /**
     * Both locator fields take the same value from locatorAndSurname. checkinType is always left
     * null.
     */
    fun mapToCheckInInfoModel(checkinState: CheckinState): CheckInInfoModel {
        return CheckInInfoModel(
            checkinId = checkinState.checkinId,
            resiberLocator = checkinState.locatorAndSurname.locator,
            gdsLocator = checkinState.locatorAndSurname.locator,
            checkinFlowMode = if (checkinState.airShuttleSegments.isEmpty()) {
                CheckInInfoModel.CheckInFlowMode.REGULAR
            } else {
                CheckInInfoModel.CheckInFlowMode.SHUTTLE
            },
            outwardSegments = checkinState.outwardSegments.map(::mapToCheckInSegmentModel),
            returnSegments = checkinState.returnSegments.map(::mapToCheckInSegmentModel),
            airShuttleSegments = checkinState.airShuttleSegments.map(::mapToCheckInAirShuttleSegmentModel),
            passengers = checkinState.passengers.map(::mapToCheckInPassengerModel),
            deepLinkInformation = null,
            checkinSegmentsInGroup = checkinState.checkinSegmentsInGroup?.toList() ?: listOf(),
            ancillariesDisabled = checkinState.ancillariesDisabled,
            carrierConnectEnabled = checkinState.carrierConnectEnabled
        )
    }

    /**
     * Type matching is exact and case-sensitive. Anything other than "ADULT" or "CHILD", including
     * null or "adult", becomes INFANT.
     */
    fun mapToCheckInPassengerModel(it: CheckinPassenger): CheckInInfoModel.CheckInPassengerModel {
        return CheckInInfoModel.CheckInPassengerModel(
            id = it.id,
            name = it.name,
            surname = it.surname,
            title = it.title,
            gender = it.getGender()?.name,
            type = when (it.type) {
                "ADULT" -> PassengerType.ADULT
                "CHILD" -> PassengerType.CHILD
                else -> PassengerType.INFANT
            },
            frequentFlyer = mapToFrequentFlyerModel(it.frequentFlyer),
            isResident = it.isResident,
            requiredInformation = it.requiredInformation,
            optionalInformation = it.optionalInformation,
            status = mapToPassengerStatusModel(it.status),
            infant = mapToInfantModel(it.infant)
        )
    }

    private fun mapToInfantModel(it: Infant?) = it?.let {
        CheckInInfoModel.InfantModel(
            name = it.name ?: "",
            surname = it.surname ?: ""
        )
    }

    /**
     * A null status stays null. A status with no reason still gets a ReasonModel with an empty
     * code and message.
     */
    private fun mapToPassengerStatusModel(it: PassengerStatus?) = it?.let {
        CheckInInfoModel.PassengerStatusModel(
            code = it.code ?: "",
            reason = CheckInInfoModel.ReasonModel(it.reason?.code ?: "", it.reason?.message ?: "")
        )
    }

    private fun mapToFrequentFlyerModel(it: FrequentFlyer?) = it?.let {
        CheckInInfoModel.FrequentFlyerModel(
            number = it.number,
            iataCompanyCode = it.iataCompanyCode,
            topTier = it.topTier
        )
    }

    /**
     * A null passenger list becomes an empty list. Boarding stays null when absent.
     */
    private fun mapToCheckInAirShuttleSegmentModel(it: CheckinAirShuttleSegment): CheckInInfoModel.CheckInAirShuttleSegmentModel {
        return CheckInInfoModel.CheckInAirShuttleSegmentModel(
            id = it.id ?: "",
            departure = mapToCheckInSegmentEventModel(it.departure),
            arrival = mapToCheckInSegmentEventModel(it.arrival),
            marketingFlightNumber = mapToFlightNumberModel(it.marketingFlightNumber),
            operatingFlightNumber = mapToFlightNumberModel(it.operatingFlightNumber),
            boarding = it.boarding?.let { b -> mapToCheckInSegmentEventModel(b) },
            passengers = it.passengers?.map {
                CheckInInfoModel.CheckInAirShuttlePassengerModel(
                    id = it.id,
                    flyNow = it.flyNow,
                    noShow = it.noShow,
                    mmbAvailable = it.mmbAvailable,
                    status = mapToSegmentPassengerCheckInStatusModel(it.status),
                    ticket = mapToCheckInAirShuttlePassengerTicketModel(it.ticket)
                )
            } ?: listOf(),
            cabinClass = mapToCabinClassModel(it.cabinClass),
            type = it.type
        )
    }

    /**
     * A missing ticket still produces a model, with an empty coupon and number.
     */
    private fun mapToCheckInAirShuttlePassengerTicketModel(ticket: CheckinTicket?): CheckInInfoModel.CheckInAirShuttlePassengerTicketModel {
        return CheckInInfoModel.CheckInAirShuttlePassengerTicketModel(
            coupon = ticket?.coupon ?: "",
            number = ticket?.number ?: ""
        )
    }

    /**
     * Boarding is built inline so its gate is kept. Departure and arrival go through
     * mapToCheckInSegmentEventModel, which always sets the gate to "".
     */
    private fun mapToCheckInSegmentModel(it: CheckinSegment): CheckInInfoModel.CheckInSegmentModel {
        return CheckInInfoModel.CheckInSegmentModel(
            id = it.id ?: "",
            departure = mapToCheckInSegmentEventModel(it.departure),
            arrival = mapToCheckInSegmentEventModel(it.arrival),
            boarding = it.boarding?.let { b ->
                CheckInInfoModel.CheckInSegmentEventModel(
                    date = b.date?.toDate()?.toLocalDateTime(),
                    utcDate = b.utcDate?.toDate()?.toLocalDateTime(),
                    terminal = b.terminal,
                    airport = mapToCheckInAirportModel(b.airport),
                    gate = b.gate ?: ""
                )
            },
            cabinClass = mapToCabinClassModel(it.cabinClass),
            marketingFlightNumber = mapToFlightNumberModel(it.marketingFlightNumber),
            operatingFlightNumber = mapToFlightNumberModel(it.operatingFlightNumber),
            estimatedFlightTime = it.estimatedFlightTime,
            typeOfTransport = it.typeOfTransport,
            type = it.type?.ifEmpty { "" } ?: "",
            passengers = it.passengers.map {
                CheckInInfoModel.CheckInSegmentPassengerModel(
                    id = it.id,
                    seat = mapToSeatModel(it.seat),
                    status = mapToSegmentPassengerCheckInStatusModel(it.status),
                    inhibitBoardingCard = it.inhibitBoardingCard,
                    airCheckDocumentationRequired = it.airCheckDocumentationRequired,
                    freeType = it.freeType
                )
            },
            airCheck = it.airCheck,
            airCheckURL = it.airCheckURL?.ifEmpty { "" } ?: ""
        )
    }

    private fun mapToSegmentPassengerCheckInStatusModel(it: SegmentPassengerCheckinStatus): CheckInInfoModel.SegmentPassengerCheckInStatusModel {
        return CheckInInfoModel.SegmentPassengerCheckInStatusModel(
            code = it.code,
            message = it.message
        )
    }

    /**
     * SeatModel takes row first, then column. This is the reverse of BoardingPassPrintModel.Seat
     * above.
     */
    private fun mapToSeatModel(it: Seat?): CheckInInfoModel.SeatModel? {
        return it?.let { CheckInInfoModel.SeatModel(it.row, it.column) }
    }

    /**
     * A null company still yields a CompanyModel with an empty code and description, while a null
     * flight number yields null.
     */
    private fun mapToFlightNumberModel(it: FlightNumber?): FlightNumberModel? {
        return it?.let { FlightNumberModel(mapToCompanyModel(it.company), it.number) }
    }

    private fun mapToCompanyModel(it: Company?): CompanyModel {
        return CompanyModel(
            code = it?.code ?: "",
            description = it?.description ?: ""
        )
    }

    private fun mapToCabinClassModel(it: CabinClass): CheckInInfoModel.CabinClassModel {
        return CheckInInfoModel.CabinClassModel(
            code = it.code ?: "",
            type = it.type ?: "",
            description = it.description ?: ""
        )
    }

    /**
     * The gate is always "" here, even for events that carry a gate.
     */
    private fun mapToCheckInSegmentEventModel(it: CheckinSegmentEvent) =
        CheckInInfoModel.CheckInSegmentEventModel(
            date = it.date?.toDate()?.toLocalDateTime(),
            utcDate = it.utcDate?.toDate()?.toLocalDateTime(),
            terminal = it.terminal,
            airport = mapToCheckInAirportModel(it.airport),
            gate = ""
        )

    private fun mapToCheckInAirportModel(it: CheckinAirport) =
        CheckInInfoModel.CheckInAirportModel(it.code, it.description, it.country)
}
