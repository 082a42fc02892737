/*
 * Holds one segment id and its passengers with items, as listed by PriorityBoardingIssuedItem.
 */
package com.quanorex.core.services.ass.responses

class PriorityBoardingSegment(
    val id: String,
    val passengers: List<PassengerWithItems>,
)
