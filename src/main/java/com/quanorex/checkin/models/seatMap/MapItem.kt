/*
 * Represents one cell of a cabin seat map, either a seat or a gap, with its occupation, features,
 * allowed passengers and per-passenger price codes. The boolean properties compare type or
 * occupation to the companion constants, or check whether features contains one of them.
 * SeatMapPricer reads the price code, and WarningMessages reads the features.
 */
package com.quanorex.checkin.models.seatMap

import com.quanorex.checkin.models.Seat
import java.util.HashSet

class MapItem(
    val occupation: String,
    val passengersAllowed: HashSet<String>,
    val features: List<String>,
    val column: String,
    val type: String,
    val row: String,
    val passengerPrices: List<SeatPassengerPrice>?
) {
    val isSeat: Boolean
        get() = type == SEAT

    /**
     * Exact match on occupation, so a value other than FREE or OCCUPIED makes both isFree and
     * isOccupied false.
     */
    val isFree: Boolean
        get() = occupation == FREE

    val isGap: Boolean
        get() = type == GAP

    val isOccupied: Boolean
        get() = occupation == OCCUPIED

    val isXL: Boolean
        get() = features.contains(EXTRA_SIZE)

    val isEmergencyExit: Boolean
        get() = features.contains(EMERGENCY_EXIT)

    val isWindow: Boolean
        get() = features.contains(WINDOW)

    val isInfant: Boolean
        get() = features.contains(PASSENGER_WITH_INFANT)

    val isRestrictedMobility: Boolean
        get() = features.contains(RESTRICTED_MOBILITY)

    val isWing: Boolean
        get() = features.contains(WING)

    val isPromo: Boolean
        get() = features.contains(PROMO)

    val isUpfront: Boolean
        get() = features.contains(UPFRONT)

    /**
     * Builds a new Seat from row and column on each read, with an empty list as its third
     * argument.
     */
    val seat: Seat get() {
        return Seat(row, column, emptyList())
    }

    /**
     * True only if the id is in passengersAllowed; a null id matches only if the set holds null.
     */
    fun isAvailableForPassenger(passengerId: String?): Boolean {
        return passengersAllowed.contains(passengerId)
    }

    /**
     * Returns the price code of the first entry whose id equals passengerId. Gives null when
     * passengerPrices is null or no entry matches; a matching entry may itself hold a null code.
     */
    fun getSeatPriceCodeForPassengerWithId(passengerId: String): String? {
        this.passengerPrices?.let {
            val passengerPrice: SeatPassengerPrice? = it.firstOrNull { passengerPrice ->
                passengerPrice.id == passengerId
            }
            if (passengerPrice != null) {
                return passengerPrice.seatPriceCode
            }
        }
        return null
    }

    override fun toString(): String {
        return "MapItem{" +
                "type='" + type + '\'' +
                ", row='" + row + '\'' +
                ", column='" + column + '\'' +
                ", occupation='" + occupation + '\'' +
                ", features=" + features +
                '}'
    }

    /**
     * Backticks are needed because is is a Kotlin keyword; matches on row and column only.
     */
    fun `is`(seat: Seat): Boolean {
        return (seat.column == column && seat.row == row)
    }

    /**
     * Same check as isAvailableForPassenger.
     */
    fun isSelectableByPassenger(currentPassengerId: String?): Boolean {
        return passengersAllowed.contains(currentPassengerId)
    }

    companion object {
        const val FREE = "FREE"
        private const val OCCUPIED = "OCCUPIED"
        private const val GAP = "GAP"
        private const val SEAT = "SEAT"
        const val EXTRA_SIZE = "EXTRA_SIZE"
        const val EMERGENCY_EXIT = "EMERGENCY_EXIT"
        const val WINDOW = "WINDOW"
        const val PASSENGER_WITH_INFANT = "PASSENGER_WITH_INFANT"
        const val RESTRICTED_MOBILITY = "RESTRICTED_MOBILITY"
        const val WING = "WING"
        const val PROMO = "PROMO"
        const val UPFRONT = "UPFRONT"
    }
}
