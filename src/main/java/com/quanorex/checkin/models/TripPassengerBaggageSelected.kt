/*
 * Totals baggage selections stored by trip id, either overall or for one trip.
 */
package com.quanorex.checkin.models

import com.quanorex.core.utils.Lists

class TripPassengerBaggageSelected : HashMap<String, PassengerBaggageSelected>() {
    fun getTotalAddedBaggage() = Lists.sum(ArrayList(values)) { it.totalSelectedAmount }

    /**
     * Zeroes each value but keeps the keys; an unknown trip id does nothing.
     */
    fun clearPassengersBaggageSelection(tripId: String) {
        this[tripId]?.let {
            for (key in it.keys) {
                it[key] = 0
            }
        }
    }

    /**
     * Throws if the id has no entry.
     */
    fun getTotalAddedBaggageForTrip(id: String) = get(id)!!.totalSelectedAmount
}
