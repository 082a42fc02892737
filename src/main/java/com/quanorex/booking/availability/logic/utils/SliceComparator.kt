/*
 * Matches slices from a new availability response against an earlier slice and picks the line that
 * still sells a fare family. Slice equality checks the times, an optional duration, and segments
 * compared by airport codes and times in any order.
 */
package com.quanorex.booking.availability.logic.utils

import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Segment
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import javax.inject.Inject

class SliceComparator @Inject constructor() {

    /**
     * The duration is compared only when the old slice has one. Segments must match in count, and
     * each old segment must equal some new segment, in any position.
     */
    fun areEqual(oldSlice: Slice, newSlice: Slice): Boolean =
        oldSlice.arrivalDateTime == newSlice.arrivalDateTime &&
            oldSlice.departureDateTime == newSlice.departureDateTime &&
            oldSlice.duration?.let { duration ->
                duration == newSlice.duration
            } ?: true &&
            oldSlice.segments.size == newSlice.segments.size &&
            oldSlice.segments.all { segment ->
                newSlice.segments.any { newSegment ->
                    segment.areEqual(newSegment)
                }
            }

    private fun Segment.areEqual(newSegment: Segment): Boolean =
        arrival.code == newSegment.arrival.code &&
            departure.code == newSegment.departure.code &&
            departureDateTime == newSegment.departureDateTime &&
            arrivalDateTime == newSegment.arrivalDateTime

    /**
     * Returns null when the list is null, when no slice matches, or when the first matching line
     * has no offers for the fare family. Later matching lines are not tried.
     */
    fun findCompatibleLineForSliceAndFareFamily(
        availabilityLines: List<AvailabilityLine>?,
        oldDepartureSlice: Slice,
        fareFamily: FareFamilyCondition?
    ): AvailabilityLine? =
        availabilityLines
            ?.firstOrNull { areEqual(it.slice, oldDepartureSlice) }
            ?.let { line ->
                line.getOffersForFareFamily(fareFamily)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { line }
            }
}
