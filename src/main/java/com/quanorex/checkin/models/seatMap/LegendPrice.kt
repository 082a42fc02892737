/*
 * A seat legend entry: a type, matched against the companion's names, plus an optional price
 * range.
 */
package com.quanorex.checkin.models.seatMap

import java.math.BigDecimal

class LegendPrice {
    /**
     * Throws if read before it is assigned.
     */
    lateinit var type: String

    var from: BigDecimal? = null
        private set

    var to: BigDecimal? = null
        private set

    companion object {
        val EMERGENCY = "EMERGENCY"
        val FREE = "FREE"
        val PROMO = "PROMO"
        val UPFRONT = "UPFRONT"
        val COMFORT_SEAT = "COMFORT_SEAT"
        val NORMAL = "NORMAL"
    }
}
