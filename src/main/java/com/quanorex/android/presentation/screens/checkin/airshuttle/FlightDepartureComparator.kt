package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import kotlin.comparisons.compareValues

// Orders available flights by departure date-time.
internal class FlightDepartureComparator<T> : Comparator<Any> {
    /**
     * Each argument must be a non-null FlightAvailableModel; anything else, including null, makes
     * the cast throw.
     */
    override fun compare(p0: Any?, p1: Any?): Int = compareValues(
        (p0 as FlightAvailableModel).departureDateTime,
        (p1 as FlightAvailableModel).departureDateTime
    )
}
