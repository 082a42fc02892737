/*
 * Passenger as the seat map sees it, with identity decided by id alone, so two instances sharing
 * an id are equal and hash alike whatever their other fields hold.
 */
package com.quanorex.airShuttle.seatMap.entities

class SeatMapPassenger(val id: String, val type: String, val displayName: String, private val hasInfant: Boolean) {

    fun hasInfant() = hasInfant

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as SeatMapPassenger?

        return id == that!!.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
