/*
 * Seat deletion under the fixed type SEAT, grouped by segment rather than by slice as baggage is.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteSeatAncillaryItem(val segments: List<DeleteSeatSegment>) :
    DeleteAncillaryItem("SEAT")
