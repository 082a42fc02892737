/*
 * Keeps each passenger's chosen baggage counts, keyed by passenger id, then slice id, then a list
 * with one entry per subtype. initialize must run first, because updateBaggage dereferences both
 * map levels with !! and throws if the passenger or slice was never seeded. The readers regroup
 * entries by slice, and clearSliceAndType zeroes one type for every passenger.
 */
package com.quanorex.common.ancillaries.baggage.logic

import com.quanorex.core.services.ass.responses.ancillaries.AncillaryBaggagePassenger
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryBaggagePiece
import com.quanorex.core.services.ass.responses.ancillaries.BaggageAncillarySlice

class PassengersSelectedBaggage : HashMap<String, BaggageTypesForTripSelected>() {

    private var initialized = false

    fun updateBaggage(
        passengerSelected: String,
        tripId: String,
        subtype: String,
        value: Int
    ) {
        // Removing the old entry before adding the new one keeps at most one entry per subtype in
        // each list.
        val oldItem = this[passengerSelected]!![tripId]!!.firstOrNull { it.type == subtype }
        oldItem?.let {
            this[passengerSelected]!![tripId]!!.remove(it)
        }
        this[passengerSelected]!![tripId]!!.add(BaggageTypeSelected(subtype, value))
    }

    fun initialize(baggage: List<BaggageAncillarySlice>) {
        // Later calls do nothing, so selections made after setup are never reset to zero.
        if (initialized) return
        baggage.forEach { baggageSlice ->
            baggageSlice.passengers.forEach { passenger ->
                passenger.pieces.forEach { piece ->
                    if (!this@PassengersSelectedBaggage.containsKey(passenger.id)) {
                        this[passenger.id] = BaggageTypesForTripSelected()
                    }
                    if (!this@PassengersSelectedBaggage[passenger.id]!!.containsKey(baggageSlice.id)) {
                        this[passenger.id]!![baggageSlice.id] = mutableListOf()
                    }
                    // Two pieces with the same subtype still leave a single entry at 0.
                    this.updateBaggage(passenger.id, baggageSlice.id, piece.subtype, 0)
                }
            }
        }
        initialized = true
    }

    val bySlice: List<String> get() {
        // Each slice id appears once, in first-seen order.
        return this.values.flatMap { it.keys }.distinct()
    }

    fun getBaggageForSlice(sliceId: String): Map<String, List<BaggageTypeSelected>> {
        // Passengers without the slice are skipped. For example, two passengers with type X give X
        // two entries.
        return this.keys.mapNotNull { key ->
            if (this[key]!!.containsKey(sliceId)) this[key]!![sliceId]!! else null
        }.flatten().groupBy { it.type }
    }

    fun clearSliceAndType(sliceId: String, type: String) {
        this.values.forEach { value ->
            if (value.containsKey(sliceId)) {
                val oldBaggage =
                    value[sliceId]!!.firstOrNull { it.type == type }
                oldBaggage?.let {
                    value[sliceId]!!.remove(it)
                }
                // Adds a zero entry even where the type was absent before.
                value[sliceId]!!.add(BaggageTypeSelected(type, 0))
            }
        }
    }

    // Empty when no passenger has any baggage entry on any trip
    override fun isEmpty(): Boolean {
        // Also true when there are no passengers. Zero-count entries still count as entries, so
        // initializing with any piece makes this false.
        return this.values.all {
            it.values.all { it.isEmpty() }
        }
    }
}
