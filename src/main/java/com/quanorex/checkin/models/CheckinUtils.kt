/*
 * Converts the check-in state classes of this package into the domain models CheckInInfoModel and
 * PassengerAcceptanceModel, using stateless functions that can be called in any order.
 * mapToCheckInInfoModel is the main entry point; it hands each segment, passenger, event, airport
 * and flight number to a private helper. mapToSegmentPassengerSeatSelectionModel is a separate
 * path that builds seat-selection models. Missing strings mostly become empty strings, while
 * absent nested objects such as infant, status, frequent flyer, seat, flight number and boarding
 * stay null.
 */
package com.quanorex.checkin.models

import com.quanorex.android.common.common.utils.extension.toLocalDateTime
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.CompanyModel
import com.quanorex.android.domain.common.entities.checkin.FlightNumberModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

object CheckinUtils {
    /**
     * Each segment's allChecked, hasStandBy, requireSeatPurchase and requireSeatPurchasePassengers
     * are evaluated once here. The resulting model is a snapshot and does not follow later changes
     * to the source segment.
     */
    fun mapToSegmentPassengerSeatSelectionModel(data: List<SegmentPassengerSeatSelection>):
            List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel> {
        return data.map {
            PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel(
                id = it.id,
                passengers = it.passengers.map {
                    // A passenger with no seat still gets a Seat whose column and row are both "",
                    // not a null seat. The constructor takes column first, then row.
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
                    // This passenger mapping repeats the one above, so a change to either must be
                    // copied to the other to keep both lists consistent.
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

    fun mapToCheckInInfoModel(checkinState: CheckinState): CheckInInfoModel {
        // Both resiberLocator and gdsLocator take the same locator value, and deepLinkInformation
        // is always null from this path. A null checkinSegmentsInGroup becomes an empty list.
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

    fun mapToCheckInPassengerModel(passenger: CheckinPassenger): CheckInInfoModel.CheckInPassengerModel {
        return CheckInInfoModel.CheckInPassengerModel(
            id = passenger.id,
            name = passenger.name,
            surname = passenger.surname,
            title = passenger.title,
            gender = passenger.getGender()?.name,
            type = when (passenger.type) {
                "ADULT" -> PassengerType.ADULT
                "CHILD" -> PassengerType.CHILD
                else -> PassengerType.INFANT
            },
            frequentFlyer = mapToFrequentFlyerModel(passenger.frequentFlyer),
            isResident = passenger.isResident,
            requiredInformation = passenger.requiredInformation,
            optionalInformation = passenger.optionalInformation,
            status = mapToPassengerStatusModel(passenger.status),
            infant = mapToInfantModel(passenger.infant)
        )
    }

    /**
     * Returns null when there is no infant; a missing name or surname becomes "".
     */
    private fun mapToInfantModel(infant: Infant?) = infant?.let {
        CheckInInfoModel.InfantModel(
            name = it.name ?: "",
            surname = it.surname ?: ""
        )
    }

    /**
     * When a status exists, a ReasonModel is always built. A missing source reason gives a code
     * and message that are both "".
     */
    private fun mapToPassengerStatusModel(status: PassengerStatus?) = status?.let {
        CheckInInfoModel.PassengerStatusModel(
            code = it.code ?: "",
            reason = CheckInInfoModel.ReasonModel(it.reason?.code ?: "", it.reason?.message ?: "")
        )
    }

    private fun mapToFrequentFlyerModel(frequentFlyer: FrequentFlyer?) = frequentFlyer?.let {
        CheckInInfoModel.FrequentFlyerModel(
            number = it.number,
            iataCompanyCode = it.iataCompanyCode,
            topTier = it.topTier
        )
    }

    /**
     * A null passenger list becomes an empty list and a null id becomes "". Boarding stays null
     * when absent, and when present its gate is "" because it goes through
     * mapToCheckInSegmentEventModel.
     */
    private fun mapToCheckInAirShuttleSegmentModel(segment: CheckinAirShuttleSegment): CheckInInfoModel.CheckInAirShuttleSegmentModel {
        return CheckInInfoModel.CheckInAirShuttleSegmentModel(
            id = segment.id ?: "",
            departure = mapToCheckInSegmentEventModel(segment.departure),
            arrival = mapToCheckInSegmentEventModel(segment.arrival),
            marketingFlightNumber = mapToFlightNumberModel(segment.marketingFlightNumber),
            operatingFlightNumber = mapToFlightNumberModel(segment.operatingFlightNumber),
            boarding = segment.boarding?.let { b -> mapToCheckInSegmentEventModel(b) },
            passengers = segment.passengers?.map {
                CheckInInfoModel.CheckInAirShuttlePassengerModel(
                    id = it.id,
                    flyNow = it.flyNow,
                    noShow = it.noShow,
                    mmbAvailable = it.mmbAvailable,
                    status = mapToSegmentPassengerCheckInStatusModel(it.status),
                    ticket = mapToCheckInAirShuttlePassengerTicketModel(it.ticket)
                )
            } ?: listOf(),
            cabinClass = mapToCabinClassModel(segment.cabinClass),
            type = segment.type
        )
    }

    /**
     * Never returns null: a missing ticket gives a model whose coupon and number are both "".
     */
    private fun mapToCheckInAirShuttlePassengerTicketModel(ticket: CheckinTicket?): CheckInInfoModel.CheckInAirShuttlePassengerTicketModel {
        return CheckInInfoModel.CheckInAirShuttlePassengerTicketModel(
            coupon = ticket?.coupon ?: "",
            number = ticket?.number ?: ""
        )
    }

    private fun mapToCheckInSegmentModel(segment: CheckinSegment): CheckInInfoModel.CheckInSegmentModel {
        return CheckInInfoModel.CheckInSegmentModel(
            id = segment.id ?: "",
            departure = mapToCheckInSegmentEventModel(segment.departure),
            arrival = mapToCheckInSegmentEventModel(segment.arrival),
            boarding = segment.boarding?.let { b ->
                CheckInInfoModel.CheckInSegmentEventModel(
                    date = b.date?.toDate()?.toLocalDateTime(),
                    utcDate = b.utcDate?.toDate()?.toLocalDateTime(),
                    terminal = b.terminal,
                    airport = mapToCheckInAirportModel(b.airport),
                    gate = b.gate ?: ""
                )
            },
            cabinClass = mapToCabinClassModel(segment.cabinClass),
            marketingFlightNumber = mapToFlightNumberModel(segment.marketingFlightNumber),
            operatingFlightNumber = mapToFlightNumberModel(segment.operatingFlightNumber),
            estimatedFlightTime = segment.estimatedFlightTime,
            typeOfTransport = segment.typeOfTransport,
            type = segment.type?.ifEmpty { "" } ?: "",
            passengers = segment.passengers.map {
                // Unlike shuttle segments, the passenger list here is non-null and is mapped
                // directly; seat may still come out null.
                CheckInInfoModel.CheckInSegmentPassengerModel(
                    id = it.id,
                    seat = mapToSeatModel(it.seat),
                    status = mapToSegmentPassengerCheckInStatusModel(it.status),
                    inhibitBoardingCard = it.inhibitBoardingCard,
                    airCheckDocumentationRequired = it.airCheckDocumentationRequired,
                    freeType = it.freeType
                )
            },
            airCheck = segment.airCheck,
            airCheckURL = segment.airCheckURL?.ifEmpty { "" } ?: ""
        )
    }

    private fun mapToSegmentPassengerCheckInStatusModel(status: SegmentPassengerCheckinStatus): CheckInInfoModel.SegmentPassengerCheckInStatusModel {
        return CheckInInfoModel.SegmentPassengerCheckInStatusModel(
            code = status.code,
            message = status.message
        )
    }

    /**
     * SeatModel takes row before column, the reverse of the BoardingPassPrintModel.Seat order used
     * in the seat-selection mapping.
     */
    private fun mapToSeatModel(seat: Seat?): CheckInInfoModel.SeatModel? {
        return seat?.let { CheckInInfoModel.SeatModel(it.row, it.column) }
    }

    /**
     * A null flight number gives null. A flight number with a null company still gets a
     * CompanyModel whose code and description are "".
     */
    private fun mapToFlightNumberModel(flightNumber: FlightNumber?): FlightNumberModel? {
        return flightNumber?.let { FlightNumberModel(mapToCompanyModel(it.company), it.number) }
    }

    private fun mapToCompanyModel(company: Company?): CompanyModel {
        return CompanyModel(
            code = company?.code ?: "",
            description = company?.description ?: ""
        )
    }

    /**
     * The cabin class itself must be non-null; each of its null fields becomes "".
     */
    private fun mapToCabinClassModel(cabinClass: CabinClass): CheckInInfoModel.CabinClassModel {
        return CheckInInfoModel.CabinClassModel(
            code = cabinClass.code ?: "",
            type = cabinClass.type ?: "",
            description = cabinClass.description ?: ""
        )
    }

    /**
     * Gate is always "" because these events carry no gate. Each date is null when the source date
     * is null.
     */
    private fun mapToCheckInSegmentEventModel(event: CheckinSegmentEvent) =
        CheckInInfoModel.CheckInSegmentEventModel(
            date = event.date?.toDate()?.toLocalDateTime(),
            utcDate = event.utcDate?.toDate()?.toLocalDateTime(),
            terminal = event.terminal,
            airport = mapToCheckInAirportModel(event.airport),
            gate = ""
        )

    /**
     * The arguments are passed by position as code, description, country, so their order must
     * match the constructor.
     */
    private fun mapToCheckInAirportModel(airport: CheckinAirport) =
        CheckInInfoModel.CheckInAirportModel(airport.code, airport.description, airport.country)
}
