/*
 * Represents one leg of a fare slice by adding a segment id and a required FareCabin to the common
 * AbstractSliceSegment fields, which it passes through unchanged. This cabin is what
 * FareSlice.getFareFamily reads, taken from the first segment.
 */
package com.quanorex.core.services.avm.responses.entities.fares

import com.quanorex.core.services.avm.responses.entities.AbstractSliceSegment
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.orm.responses.entities.Warning
import org.joda.time.DateTime

/**
 * Departure and arrival times may be null, but duration and waiting time are required integers.
 */
class FareSliceSegment(val id: String, val cabin: FareCabin, departure: Airport,
                       arrival: Airport,
                       departureDateTime: DateTime?,
                       arrivalDateTime: DateTime?,
                       flight: Flight,
                       overnight: Boolean,
                       duration: Int,
                       waitingTime: Int,
                       warnings: List<Warning>?
                                 ) : AbstractSliceSegment(
        departure,
        arrival,
        departureDateTime,
        arrivalDateTime,
        flight,
        overnight,
        duration,
        waitingTime,
        warnings
)
