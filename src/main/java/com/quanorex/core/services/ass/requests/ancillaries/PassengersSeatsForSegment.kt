/*
 * Segment id together with the seat chosen for each passenger listed on that segment.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengersSeatsForSegment(
    val id: String,
    val passengers: List<PassengerSeat>
)
