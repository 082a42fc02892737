/*
 * Keeps nullable state objects for booking, check-in, shuttle, trips, user and flight status in
 * one process-wide singleton that any code can read or replace. Each field starts null, and
 * resetAll clears all six at once, so readers must handle null.
 */
package com.quanorex.common

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.user.common.logic.UserState

object StateStore {
    var bookingState: BookingState? = null
    var checkinState: CheckinState? = null
    var airShuttleState: AirShuttleState? = null
    var tripsState: TripsState? = null
    var userState: UserState? = null
    var flightStatusState: FlightStatusState? = null

    fun resetAll() {
        bookingState = null
        checkinState = null
        airShuttleState = null
        tripsState = null
        userState = null
        flightStatusState = null
    }
}
