/*
 * Models a timed airport event within a check-in segment, with a local date, a UTC date, an
 * optional terminal and a reassignable airport. Equality and hashing use the two dates and the
 * airport but ignore the terminal.
 */
package com.quanorex.checkin.models

import org.joda.time.DateTime

open class CheckinSegmentEvent(
    val date: DateTime?,
    val utcDate: DateTime?,
    val terminal: String?,
    airport: CheckinAirport
) {
    /**
     * Read from the current airport on each access, so reassigning airport changes this value.
     */
    val airportCode: String
        get() = airport.code
    var airport: CheckinAirport

    init {
        this.airport = airport
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CheckinSegmentEvent
        // Two null dates count as equal, and a null date never equals a set one.
        if (if (date != null) date != that.date else that.date != null) return false
        if (if (utcDate != null) utcDate != that.utcDate else that.utcDate != null) return false
        return airport == that.airport
    }

    override fun hashCode(): Int {
        var result = if (date != null) date.hashCode() else 0
        result = 31 * result + if (utcDate != null) utcDate.hashCode() else 0
        result = 31 * result + airport.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckinSegmentEvent{utcDate=$date, airport=$airport}"
    }
}
