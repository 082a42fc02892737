/*
 * Comparator used to sort lists of available flights chronologically.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import kotlin.comparisons.compareValues

// Orders available flights by departure date-time.
internal class FlightDepartureComparator<T> : Comparator<Any> {
    /**
     * Both arguments are cast to FlightAvailableModel, so any other type, or null, makes compare
     * throw instead of returning a result.
     */
    override fun compare(first: Any?, second: Any?): Int = compareValues(
        (first as FlightAvailableModel).departureDateTime,
        (second as FlightAvailableModel).departureDateTime
    )
}
