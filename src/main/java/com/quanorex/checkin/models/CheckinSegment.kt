/*
 * Regular check-in segment whose state is derived from all of its passengers: one uncheckable
 * passenger makes the segment uncheckable, and one checkable passenger makes it checkable. Nulls
 * in the three string fields become empty strings before they reach the base class. isChecked is
 * true when neither flag holds, so an empty passenger list reads as checked.
 */
package com.quanorex.checkin.models

/**
 * Model to represent a segment (flight) of a reservation
 */
class CheckinSegment(
    id: String,
    departure: CheckinSegmentEvent,
    arrival: CheckinSegmentEvent,
    boarding: CheckinSegmentEventBoarding?,
    cabinClass: CabinClass,
    marketingFlightNumber: FlightNumber?,
    operatingFlightNumber: FlightNumber?,
    estimatedFlightTime: String?,
    typeOfTransport: String?,
    type: String?,
    val passengers: List<CheckinSegmentPassenger>,
    val airCheck: Boolean = false,
    val airCheckURL: String = ""
) : BaseCheckinSegment(
    id = id,
    departure = departure,
    arrival = arrival,
    boarding = boarding,
    cabinClass = cabinClass,
    marketingFlightNumber = marketingFlightNumber,
    operatingFlightNumber = operatingFlightNumber,
    estimatedFlightTime = estimatedFlightTime ?: "",
    typeOfTransport = typeOfTransport ?: "",
    type = type ?: ""
) {
    override fun isCheckinOpen(): Boolean {
        return !isUncheckable()
    }

    override fun isUncheckable(): Boolean {
        // if has no passenger, nothing is open
        if (passengers.isEmpty()) {
            return false
        }

        // One uncheckable passenger is enough even if others are checkable, and isCheckinOpen then
        // reports false.
        return passengers.any { it.isUncheckable }
    }

    override fun isChecked(): Boolean {
        // Example: with no passengers both calls return false, so this returns true.
        return !isUncheckable() && !isCheckable()
    }

    override fun isCheckable(): Boolean {
        // if has no passenger, nothing is open
        if (passengers.isEmpty()) {
            return false
        }

        return passengers.any { it.isCheckable }
    }
}
