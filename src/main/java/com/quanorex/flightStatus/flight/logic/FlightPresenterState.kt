/*
 * Holds the mutable search form; init() starts with company "IB", no flight number, today's date
 * and isDirty false.
 */
package com.quanorex.flightStatus.flight.logic

import org.joda.time.LocalDate

data class FlightPresenterState(var company: String?,
                                var flightNumber: String?,
                                var date: LocalDate?,
                                var isDirty: Boolean = false) {
    companion object {
        fun init() = FlightPresenterState("IB", null, LocalDate.now())
    }
}
