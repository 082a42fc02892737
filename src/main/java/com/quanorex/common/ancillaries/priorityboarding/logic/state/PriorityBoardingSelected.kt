/*
 * Stores priority-boarding choices as a nested map from passenger id to slice id to flag.
 * updatePriorityBoarding fills the nested maps. The other members read them to list slices, gather
 * one slice's flags, test for entries or deselections, and compare adults with children. Adults
 * and children are recognised only by ADULT or CHILD inside the passenger id.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.state

class PriorityBoardingSelected : HashMap<String /*Passenger id*/, PriorityBoardingForTripSelected>() {

    var initialized = false
    var updatedOnServer = false
    /**
     * Creates the passenger's inner map on first use, then sets or overwrites the flag for that
     * trip id.
     */
    fun updatePriorityBoarding(passengerSelected: String, tripId: String, isPriority: Boolean) {
        if (this.containsKey(passengerSelected)) {
            this[passengerSelected]!![tripId] = isPriority
        } else {
            this[passengerSelected] = PriorityBoardingForTripSelected()
            this[passengerSelected]!![tripId] = isPriority
        }
    }

    /**
     * Lists every slice id chosen by any passenger, once each, in first-seen order across
     * passengers.
     */
    val bySlice: List<String> get() {
        return values.flatMap { it.keys }.distinct()
    }

    /**
     * Passengers lacking the slice are skipped, so the list may be shorter than the passenger
     * count.
     */
    fun getPriorityBoardingForSlice(sliceId: String): List<Boolean> {
        val valuesList = ArrayList<Boolean>()
        keys.forEach { passengerId ->
            val value = if (this[passengerId]!!.containsKey(sliceId))
                this[passengerId]!![sliceId]!! else null
            value?.let { valuesList.add(it) }
        }
        return valuesList
    }

    /**
     * True when every inner map is empty, even if passenger keys exist; any() here tests only for
     * an element.
     */
    override fun isEmpty(): Boolean {
        return !values.any { trip ->
            trip.values.any()
        }
    }

    /**
     * True when at least one stored flag is false.
     */
    fun isAnyDeletable(): Boolean {
        return values.any { trip ->
            trip.values.any { !it }
        }
    }

    fun hasAdultOnPriorityBoarding(): Boolean {
        // The per-adult result is not used; this method always returns false.
        keys.filter { it.contains("ADULT") }.mapNotNull { passengerId ->
            this[passengerId]?.any { it.value }
        }
        return false
    }

    // Compares adult and child priority selections per segment; true if any segment check fails.
    fun isMinorAlertCheched(): Boolean {
        val adultSelect = mutableListOf<PriorityBoardingCheck>()
        val childSelect = mutableListOf<PriorityBoardingCheck>()
        val response = mutableListOf<Boolean>()

        val adultKeys = keys.filter { it.contains("ADULT") }
        val childKeys = keys.filter { it.contains("CHILD") }

        adultKeys.forEach { passengerId ->
            this[passengerId]?.forEach { (segment, priority) ->
                adultSelect.add(PriorityBoardingCheck(segment, priority))
            }
        }

        childKeys.forEach { passengerId ->
            this[passengerId]?.forEach { (segment, priority) ->
                childSelect.add(PriorityBoardingCheck(segment, priority))
            }
        }

        // Adults without children yields false; with under two passenger keys the loop never runs,
        // also yielding false.
        if(adultKeys.isNotEmpty() && childKeys.isEmpty()){
            response.add(true)
        }else {
            for (i in 0 until keys.size - 1) {
                val adultsBySegment = mutableMapOf<String, MutableList<PriorityBoardingCheck>>()
                adultSelect.forEach { pbp ->
                    adultsBySegment.getOrPut(pbp.segmentId) { mutableListOf() }.add(pbp)
                }
                // Example with one adult and one child on segment S: if neither is priority, true
                // is added and the result is false. If the adult is priority and the child is not,
                // false is added and the result is true. If the child is priority and the adult is
                // not, false is also added.
                adultsBySegment.forEach { passengerBySegment ->
                    val childCheckBySegment =
                        childSelect.firstOrNull { it.segmentId == passengerBySegment.value.first().segmentId }
                    val hasPriorityInChild = childCheckBySegment?.isPriority ?: false
                    val countAdultsNonPriority = passengerBySegment.value.filter { !it.isPriority }.count()
                    if (countAdultsNonPriority == 1 && !hasPriorityInChild) {
                        response.add(true)
                    } else if (passengerBySegment.value.size != countAdultsNonPriority && !hasPriorityInChild) {
                        response.add(false)
                    } else if (passengerBySegment.value.size == countAdultsNonPriority && hasPriorityInChild) {
                        response.add(false)
                    } else {
                        passengerBySegment.value.forEach { passengerBySegment ->
                            childSelect.firstOrNull { it.segmentId == passengerBySegment.segmentId }
                                ?.let {
                                    if (it.isPriority) {
                                        response.add(true)
                                    }
                                }
                        }
                    }
                }
            }
        }
        return response.contains(false)
    }
}
