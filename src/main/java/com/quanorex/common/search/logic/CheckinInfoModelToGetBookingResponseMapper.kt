/*
 * Converts a check-in info domain model into a GetBookingResponse by copying each field into a
 * matching response type. The only public method is toGetBookingResponse. It passes the outward
 * and return segment lists, the passenger list and the optional deep-link information to private
 * helpers, and each helper builds new response objects from the nested model values. The object
 * keeps no state, so calls are independent of each other. Dates are converted to Joda DateTime
 * with toJodaDateTime, and only the boarding dates are guarded against a conversion failure.
 */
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
        // Outward and return segments go through the same helper, so an empty list in gives an
        // empty list out. The checkin id and the two flags are copied unchanged.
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
     * Produces one CheckinSegment per model segment, keeping the same order and count. Departure
     * and arrival dates are converted outside any try, so a failure there propagates out of
     * toGetBookingResponse, unlike the boarding dates. Each segment passenger's status keeps only
     * its code, with an empty string as the second argument. The three positional nulls fill the
     * constructor parameters between inhibitBoardingCard and freeType.
     */
    private fun getSegments(
        segments: List<CheckInInfoModel.CheckInSegmentModel>
    ): List<CheckinSegment> = segments.map { segment ->
        CheckinSegment(
            id = segment.id,
            departure = CheckinSegmentEvent(
                date = segment.departure.date.toJodaDateTime(),
                utcDate = segment.departure.utcDate.toJodaDateTime(),
                terminal = segment.departure.terminal,
                airport = CheckinAirport(
                    code = segment.departure.airport.code,
                    description = segment.departure.airport.description,
                    country = segment.departure.airport.country
                )
            ),
            arrival = CheckinSegmentEvent(
                date = segment.arrival.date.toJodaDateTime(),
                utcDate = segment.arrival.utcDate.toJodaDateTime(),
                terminal = segment.arrival.terminal,
                airport = CheckinAirport(
                    code = segment.arrival.airport.code,
                    description = segment.arrival.airport.description,
                    country = segment.arrival.airport.country
                )
            ),
            boarding = segment.boarding?.let {
                // The boarding date is converted with its own time of day and zone. Any conversion
                // failure gives a null date instead of aborting the whole booking mapping.
                val date = try {
                    // A null source date skips the conversion through the safe call and yields
                    // null without reaching the catch.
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
                // The arguments are positional, so they must stay in the constructor's parameter
                // order: date, utcDate, terminal, airport.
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
                    // The gate is not a constructor argument here, so it is assigned on the new
                    // object after construction.
                    gate = it.gate
                }
            },
            cabinClass = CabinClass(
                code = segment.cabinClass.code,
                type = segment.cabinClass.type,
                description = segment.cabinClass.description
            ),
            marketingFlightNumber = segment.marketingFlightNumber?.let {
                // The marketing flight number is built only when the model has one, otherwise it
                // stays null. Its company is rebuilt from code and description.
                FlightNumber(
                    company = Company(
                        code = it.company.code,
                        description = it.company.description
                    ),
                    number = it.number
                )
            },
            operatingFlightNumber = segment.operatingFlightNumber?.let {
                // The operating flight number is mapped independently of the marketing one, so
                // either may be null while the other is present.
                FlightNumber(
                    company = Company(
                        code = it.company.code,
                        description = it.company.description
                    ),
                    number = it.number
                )
            },
            estimatedFlightTime = segment.estimatedFlightTime,
            typeOfTransport = segment.typeOfTransport,
            type = segment.type,
            passengers = segment.passengers.map { segmentPassenger ->
                CheckinSegmentPassenger(
                    id = segmentPassenger.id,
                    seat = segmentPassenger.seat?.let {
                        // The seat stays null for a segment passenger with no assigned seat.
                        Seat(
                            row = it.row,
                            column = it.column
                        )
                    },
                    status = SegmentPassengerCheckinStatus(segmentPassenger.status.code, ""),
                    airCheckDocumentationRequired = segmentPassenger.airCheckDocumentationRequired,
                    inhibitBoardingCard = segmentPassenger.inhibitBoardingCard,
                    null,
                    null,
                    null,
                    freeType = segmentPassenger.freeType
                )
            },
            airCheck = segment.airCheck,
            airCheckURL = segment.airCheckURL
        )
    }

    /**
     * Produces one CheckinPassenger per model passenger, in the same order. Gender is always null,
     * and type is the name of passenger.type rather than the value itself.
     */
    private fun getPassengers(
        passengers: List<CheckInInfoModel.CheckInPassengerModel>
    ): List<CheckinPassenger> = passengers.map { passenger ->
        CheckinPassenger(
            id = passenger.id,
            name = passenger.name,
            surname = passenger.surname,
            title = passenger.title,
            gender = null,
            type = passenger.type.name,
            frequentFlyer = passenger.frequentFlyer?.let {
                // The arguments are positional in the order iataCompanyCode, number, topTier.
                // Present only when the passenger has a frequent flyer entry.
                FrequentFlyer(
                    it.iataCompanyCode,
                    it.number,
                    it.topTier
                )
            },
            isResident = passenger.isResident,
            requiredInformation = passenger.requiredInformation,
            status = passenger.status?.let {
                // The status is mapped only when present. Its reason is then read without a null
                // check and copied as code and message.
                PassengerStatus(
                    it.code,
                    Reason(
                        code = it.reason.code,
                        message = it.reason.message
                    )
                )
            },
            infant = passenger.infant?.let {
                // The infant is null unless the passenger travels with one.
                Infant(
                    name = it.name,
                    surname = it.surname
                )
            },
            optionalInformation = passenger.optionalInformation
        )
    }

    /**
     * A null input returns null. Otherwise the external URL and message are copied into the
     * response type.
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
