/*
 * Converts the loosely typed baggage-tracking DTOs into domain entities, replacing absent strings
 * with empty ones and unrecognised enum names with fallback constants. mapToDomain is the only
 * public entry point: it builds the order by sending each slice through mapToDomainSlice, which
 * hands each segment to mapToDomainSegment, and by sending each passenger through
 * mapPassengerToDomain. The top-level incident goes through mapIncidentToDomain. The object keeps
 * no state, so its calls need no particular order.
 */
package com.quanorex.android.data.dto.baggageTracking

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Airport
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Carrier
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Flight
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.FlightDetails
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Incident
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.IncidentItem
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.OrderData
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.OrderItem
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Passenger
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.PersonalInfo
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Segment
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Slice
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Status
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Tracking

object BaggageTrackingInfoMapper {

    /**
     * A null order reference becomes "", but a missing incident stays null so that callers can
     * test whether one exists.
     */
    fun mapToDomain(dto: BaggageTrackingInfoDTO): BaggageTrackingInfo = BaggageTrackingInfo(
        order = OrderData(
            reference = dto.order.reference ?: "",
            slices = dto.order.slices.map { mapToDomainSlice(it) },
            passengers = dto.order.passengers.map { mapPassengerToDomain(it) }
        ),
        showInfoBanner = dto.helpInfo.showBanner,
        incident = dto.incident?.let { mapIncidentToDomain(it) }
    )

    /**
     * valueOf matches constant names exactly and is case-sensitive, and it throws on any other
     * name; runCatching catches that throw. A null type or any non-matching name therefore yields
     * UNKNOWN, and a null url becomes "".
     */
    private fun mapIncidentToDomain(incident: IncidentDTO) = Incident(
        type = incident.type?.let { type ->
            runCatching { Incident.IncidentType.valueOf(type) }.getOrDefault(Incident.IncidentType.UNKNOWN)
        } ?: Incident.IncidentType.UNKNOWN,
        url = incident.url ?: ""
    )

    /**
     * A null passenger type or null personal info turns the affected fields into "", and null
     * orderItems yields an empty list, so the result never holds a null collection.
     */
    private fun mapPassengerToDomain(pax: PassengerDTO): Passenger {
        // Each item's type string falls back to BAGGAGE when it is null or names no BaggageType
        // constant exactly. id and sliceId are copied unchanged. Inside the tracking map the
        // lambda parameter dto shadows the outer order-item dto, so from there on it refers to the
        // tracking entry. An item incident stays null when absent, but a null incident id becomes
        // "".
        return Passenger(
            passengerType = pax.passengerType ?: "",
            personalInfo = PersonalInfo(
                name = pax.personalInfo?.name ?: "",
                surname = pax.personalInfo?.surname ?: ""
            ),
            orderItems = pax.orderItems?.map { dto ->
                OrderItem(
                    type = dto.type?.let { type ->
                        runCatching { BaggageType.valueOf(type) }.getOrDefault(BaggageType.BAGGAGE)
                    } ?: BaggageType.BAGGAGE,
                    id = dto.id,
                    sliceId = dto.sliceId,
                    tracking = dto.tracking.map { dto ->
                        Tracking(
                            status = dto.status.let {
                                // The status code, name and description are copied without
                                // defaults, so their nullability follows the DTO.
                                Status(
                                    code = it.code,
                                    name = it.name,
                                    desc = it.desc
                                )
                            },
                            date = dto.date,
                            airport = dto.airport.let {
                                // Only the terminal gets the "" default here; the airport code and
                                // name pass through unchanged.
                                Airport(
                                    code = it.code,
                                    name = it.name,
                                    terminal = it.terminal ?: ""
                                )
                            }
                        )
                    },
                    incident = dto.incident?.let { IncidentItem(id = it.id ?: "") }
                )
            } ?: emptyList()
        )
    }

    /**
     * A null sliceId becomes "", and segments are mapped in their original order.
     */
    private fun mapToDomainSlice(slice: SliceDTO) = Slice(
        sliceId = slice.sliceId ?: "",
        segments = slice.segments.map { mapToDomainSegment(it) }
    )

    /**
     * Every departure and arrival string defaults to "", but scheduledDateTime passes through
     * as-is and may stay null. Carrier codes default to "", and the segment id is copied
     * unchanged.
     */
    private fun mapToDomainSegment(segment: SegmentDTO) = Segment(
        id = segment.id,
        departure = FlightDetails(
            code = segment.departure.code ?: "",
            name = segment.departure.name ?: "",
            terminal = segment.departure.terminal ?: "",
            scheduledDateTime = segment.departure.scheduledDateTimeUtc
        ),
        arrival = FlightDetails(
            code = segment.arrival.code ?: "",
            name = segment.arrival.name ?: "",
            terminal = segment.arrival.terminal ?: "",
            scheduledDateTime = segment.arrival.scheduledDateTimeUtc
        ),
        flight = Flight(
            marketingCarrier = Carrier(
                code = segment.flight.marketingCarrier.code ?: ""
            ),
            operationalCarrier = Carrier(
                code = segment.flight.operationalCarrier.code ?: ""
            )
        )
    )
}
