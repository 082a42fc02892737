/*
 * Lists the kinds of trip, each paired with a fixed integer code.
 */
package com.quanorex.booking.search.logic.entities

enum class TripType(val type: Int) {
    ROUND_TRIP(2), ONE_WAY(1), MULTIPLE_JOURNEYS(3)
}
