/*
 * Flight slice that hands timing, stop and flag values to AbstractSlice and keeps its ordered
 * segment list, from which it derives endpoint airport codes, directness and airport changes.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.core.services.avm.responses.entities.AbstractSlice
import com.quanorex.core.utils.Lists
import org.joda.time.DateTime

class Slice(segments: List<Segment>,
            arrivalDateTime: DateTime?,
            departureDateTime: DateTime?,
            duration: Int?,
            sliceId: String,
            stopsNumber: Int = 0,
            stopNumber: Int = 0,
            isOvernight: Boolean = false,
            isFlightOfTheHouse: Boolean = false)
    : AbstractSlice(arrivalDateTime, departureDateTime, duration, sliceId, stopsNumber, stopNumber, isOvernight, isFlightOfTheHouse) {

    val segments: List<Segment> = segments

    /**
     * The first segment gives the departure and the last the arrival; either falls back to "" when
     * that segment or its code is null.
     */
    fun getDepartureAirportCode() = Lists.first(segments)?.departure?.code ?: ""
    fun getArrivalAirportCode() = Lists.last(segments)?.arrival?.code ?: ""

    /**
     * Exactly one segment counts as direct, so an empty list is not direct.
     */
    fun isDirect() = segments.size == 1

    // True when some connection departs from a different airport than the previous segment arrived at
    fun hasAirportChange(): Boolean = segments.zipWithNext { segment: Segment, thatSegment: Segment ->
        segment.arrival != thatSegment.departure
    }.any { it }
}
