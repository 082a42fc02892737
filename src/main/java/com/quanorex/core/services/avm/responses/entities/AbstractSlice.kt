package com.quanorex.core.services.avm.responses.entities

import org.joda.time.DateTime

/**
 * Stop counts are private: stopNumber 0 with stopsNumber 2 gives 2, while stopNumber 1 gives 1.
 */
abstract class AbstractSlice( val arrivalDateTime: DateTime? = null, val departureDateTime: DateTime? = null, val duration: Int? = null, val sliceId: String, private val stopsNumber: Int = 0, private val stopNumber: Int = 0, val isOvernight: Boolean = false, val isFlightOfTheHouse: Boolean = false) {
    // Prefers stopNumber; falls back to stopsNumber when only that one is set
    fun getStopsNumber(): Int = if (stopNumber == 0 && stopsNumber != 0) stopsNumber else stopNumber
}
