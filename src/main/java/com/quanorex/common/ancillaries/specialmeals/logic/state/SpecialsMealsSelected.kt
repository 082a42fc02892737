/*
 * Keeps each passenger's meal codes per segment as a two-level map, from passenger to segment to
 * code. updateMeals writes the entries, and the other members count, group or scan the stored
 * codes.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.state

class SpecialsMealsSelected : HashMap<String, SpecialMealsForTripSelected>() {

    var initialized: Boolean = false
    var updatedOnServer: Boolean = false

    fun updateMeals(passengerSelected: String, tripId: String, code: String) {

        // Example: stored "A", then code "" with updatedOnServer true gives "_"; with
        // updatedOnServer false it gives "".
        if (this.containsKey(passengerSelected)) {
            // "_" marks a meal already stored on the server that has been removed
            this[passengerSelected]!![tripId] =
                    if (!this[passengerSelected]!![tripId].isNullOrEmpty() && code.isEmpty() && updatedOnServer) "_" else code
        } else {
            this[passengerSelected] = SpecialMealsForTripSelected()
            this[passengerSelected]!![tripId] = code
        }

    }

    // Meal codes chosen for the slice, grouped by code
    fun getSpecialsMealsForSlice(sliceId: String): Map<String, List<String>> {
        // Passengers with no entry for the slice are skipped; codes "A", "A", "B" become {"A": two
        // entries, "B": one}.
        return keys.mapNotNull {
            if (this[it]!!.containsKey(sliceId)) {
                this[it]!![sliceId]!!
            } else null
        }.groupBy { it }
    }

    fun getQuantityMeals(passengerSelected: String): Int {
        // Counts segment entries, including empty or "_" codes; an unknown passenger gives 0.
        return this[passengerSelected]?.size ?: 0
    }


    val bySlice: List<String> get() {
        // Distinct segment ids across all passengers, in first-seen order.
        return values.flatMap { it.keys.toList() }
                .distinct()
    }

    override fun isEmpty(): Boolean {
        return values.any {
            it.values.any {
                it.isEmpty()
            }
        }.not()
    }

    /**
     * True when any entry holds the "_" removal marker.
     */
    fun isAnyDeletable(): Boolean{
        return values.any {
            it.values.any {
                it=="_"
            }
        }
    }
}
