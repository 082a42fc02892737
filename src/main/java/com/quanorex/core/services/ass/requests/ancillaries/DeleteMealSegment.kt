/*
 * Segment entry of a special-meals deletion, giving the segment id plus the affected passenger
 * ids.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteMealSegment(
    val id: String,
    val passengerIds: List<String>
)
