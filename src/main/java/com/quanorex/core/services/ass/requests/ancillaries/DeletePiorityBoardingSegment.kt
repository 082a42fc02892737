/*
 * Segment entry of a priority-boarding deletion, giving the segment id plus the passenger ids it
 * covers.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeletePiorityBoardingSegment(
    val id: String,
    val passengerIds: List<String>
)
