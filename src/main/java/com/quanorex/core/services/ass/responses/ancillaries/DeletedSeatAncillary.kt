/*
 * Seat deletion result whose segments DeleteAncillariesResponse exposes as newlyAssignedSeats.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class DeletedSeatAncillary(
    type: String,
    val segments: List<SegmentSeatsSelection>?
) : SuccessfullyDeletedAncillary(
    type = type
)
