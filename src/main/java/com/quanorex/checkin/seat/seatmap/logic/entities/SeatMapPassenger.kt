/*
 * Seat-map passenger whose equality and hash depend only on id. Two instances with the same id but
 * a different name or infant flag compare equal.
 */
package com.quanorex.checkin.seat.seatmap.logic.entities

class SeatMapPassenger(
    val id: String,
    val type: String,
    val displayName: String,
    @get:JvmName("hasInfant")
    val hasInfant: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SeatMapPassenger
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
