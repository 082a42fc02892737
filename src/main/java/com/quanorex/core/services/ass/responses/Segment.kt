/*
 * A segment id paired with its passengers, compared by value and listed by SeatIssuedItem.
 */
package com.quanorex.core.services.ass.responses

data class Segment(
    val id: String,
    val passengers: List<PassengerWithItems>,
)
