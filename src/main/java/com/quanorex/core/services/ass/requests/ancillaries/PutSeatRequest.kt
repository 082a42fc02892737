/*
 * Seats grouped by segment; type defaults to SEAT, so segments needs naming whenever type is
 * omitted.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PutSeatRequest(
    val type: String = "SEAT",
    val segments: List<PassengersSeatsForSegment>
)
