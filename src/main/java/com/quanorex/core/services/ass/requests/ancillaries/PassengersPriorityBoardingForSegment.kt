/*
 * Segment id together with the passenger ids that a put request gives priority boarding.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengersPriorityBoardingForSegment(
    val id: String,
    val passengerIds: List<String>
)
