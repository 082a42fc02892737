/*
 * A list of map items forming one row; number reads the first item, throwing when empty.
 */
package com.quanorex.checkin.models.seatMap

import com.quanorex.checkin.models.Seat

class Row : ArrayList<MapItem>() {
    val isWing: Boolean
        get() = any {
            it.isWing
        }

    val number: String
        get() = get(0).row

    fun containsSeat(seat: Seat?): Boolean {
        return any { it.seat == seat }
    }
}
