package com.quanorex.common.search.logic

import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.FlightNumberModel
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.CheckinSegmentEventBoarding
import com.quanorex.checkin.models.CheckinSegmentPassenger
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.DeepLinkInformation
import com.quanorex.checkin.models.FlightNumber
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.models.Infant
import com.quanorex.checkin.models.PassengerStatus
import com.quanorex.checkin.models.Reason
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.utils.toJodaDateTime

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Maps a [CheckInInfoModel] to a valid [GetBookingResponse] object.
 */
internal object CheckinInfoModelToGetBookingResponseMapper {

    /**
     * Maps a [CheckInInfoModel] to a valid [GetBookingResponse] object.
     *
     * @param checkInInfoModel Model to map.
     * @return Return a valid [GetBookingResponse] object.
     */
    fun toGetBookingResponse(checkInInfoModel: CheckInInfoModel): GetBookingResponse {
        // Grouped segments, insurances and bundles are always empty, because the source model has
        // none of them to carry over.
        return GetBookingResponse(
            checkinId = checkInInfoModel.checkinId,
            outwardSegments = getSegments(checkInInfoModel.outwardSegments),
            returnSegments = getSegments(checkInInfoModel.returnSegments),
            passengers = getPassengers(checkInInfoModel.passengers),
            deepLinkInformation = getDeepLinkInformation(checkInInfoModel.deepLinkInformation),
            ancillariesDisabled = checkInInfoModel.ancillariesDisabled,
            carrierConnectEnabled = checkInInfoModel.carrierConnectEnabled
        )
    }

    /**
     * Segment order is kept, and an empty list maps to an empty list. Nested optional parts
     * (boarding, flight numbers, seats) stay null when absent and are never filled with defaults.
     */
    private fun getSegments(
        segments: List<CheckInInfoModel.CheckInSegmentModel>
    ): List<CheckinSegment> = segments.map { c ->
        CheckinSegment(
            id = c.id,
            departure = CheckinSegmentEvent(
                date = c.departure.date.toJodaDateTime(),
                utcDate = c.departure.utcDate.toJodaDateTime(),
                terminal = c.departure.terminal,
                airport = CheckinAirport(
                    code = c.departure.airport.code,
                    description = c.departure.airport.description,
                    country = c.departure.airport.country
                )
            ),
            arrival = CheckinSegmentEvent(
                date = c.arrival.date.toJodaDateTime(),
                utcDate = c.arrival.utcDate.toJodaDateTime(),
                terminal = c.arrival.terminal,
                airport = CheckinAirport(
                    code = c.arrival.airport.code,
                    description = c.arrival.airport.description,
                    country = c.arrival.airport.country
                )
            ),
            boarding = c.boarding?.let {
                // The boarding date is converted with its own time of day and zone. Any conversion
                // failure gives a null date instead of aborting the whole booking mapping.
                val date = try {
                    it.date?.toJodaDateTime()
                } catch (ex: Exception) {
                    null
                }

                // Same as the local date: converted as is, and a failure gives null.
                val utcDate = try {
                    it.utcDate?.toJodaDateTime()
                } catch (ex: Exception) {
                    null
                }
                CheckinSegmentEventBoarding(
                    date,
                    utcDate,
                    it.terminal,
                    CheckinAirport(
                        code = it.airport.code,
                        description = it.airport.description,
                        country = it.airport.country
                    )
                ).apply {
                    // The gate is not a constructor parameter, so it is assigned on the built
                    // object.
                    gate = it.gate
                }
            },
            cabinClass = CabinClass(
                code = c.cabinClass.code,
                type = c.cabinClass.type,
                description = c.cabinClass.description
            ),
            marketingFlightNumber = c.marketingFlightNumber?.let {
                // The marketing flight number is built only when the source has one.
                FlightNumber(
                    company = Company(
                        code = it.company.code,
                        description = it.company.description
                    ),
                    number = it.number
                )
            },
            operatingFlightNumber = c.operatingFlightNumber?.let {
                // The operating flight number is mapped the same way, independently of the
                // marketing one, so either may be null while the other is set.
                FlightNumber(
                    company = Company(
                        code = it.company.code,
                        description = it.company.description
                    ),
                    number = it.number
                )
            },
            estimatedFlightTime = c.estimatedFlightTime,
            typeOfTransport = c.typeOfTransport,
            type = c.type,
            passengers = c.passengers.map { p ->
                CheckinSegmentPassenger(
                    id = p.id,
                    seat = p.seat?.let {
                        Seat(
                            row = it.row,
                            column = it.column
                        )
                    },
                    status = SegmentPassengerCheckinStatus(p.status.code, ""),
                    airCheckDocumentationRequired = p.airCheckDocumentationRequired,
                    inhibitBoardingCard = p.inhibitBoardingCard,
                    null,
                    null,
                    null,
                    freeType = p.freeType
                )
            },
            airCheck = c.airCheck,
            airCheckURL = c.airCheckURL
        )
    }

    /**
     * Passenger order is kept. Gender is always null, because the source passenger does not supply
     * it. The type is stored as the enum constant's name string.
     */
    private fun getPassengers(
        passengers: List<CheckInInfoModel.CheckInPassengerModel>
    ): List<CheckinPassenger> = passengers.map { p ->
        CheckinPassenger(
            id = p.id,
            name = p.name,
            surname = p.surname,
            title = p.title,
            gender = null,
            type = p.type.name,
            frequentFlyer = p.frequentFlyer?.let {
                FrequentFlyer(
                    it.iataCompanyCode,
                    it.number,
                    it.topTier
                )
            },
            isResident = p.isResident,
            requiredInformation = p.requiredInformation,
            status = p.status?.let {
                // When a status is present its reason is copied too, so the source reason must be
                // non-null.
                PassengerStatus(
                    it.code,
                    Reason(
                        code = it.reason.code,
                        message = it.reason.message
                    )
                )
            },
            infant = p.infant?.let {
                Infant(
                    name = it.name,
                    surname = it.surname
                )
            },
            optionalInformation = p.optionalInformation
        )
    }

    /**
     * A null input gives a null output.
     */
    private fun getDeepLinkInformation(
        deepLinkInformation: CheckInInfoModel.DeepLinkInformation?
    ): DeepLinkInformation? = deepLinkInformation?.let {
        DeepLinkInformation(
            externalUrl = it.externalUrl,
            message = it.message
        )
    }
}
