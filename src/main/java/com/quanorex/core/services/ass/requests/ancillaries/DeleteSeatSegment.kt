/*
 * Segment entry of a seat deletion, naming the segment and the passenger ids whose seats go.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteSeatSegment(
    val id: String,
    val passengerIds: List<String>
)
