/*
 * Carries a seat map reply with pricing, an optional aircraft, cabins and warnings, plus a check
 * on whether any cabin can be used.
 */
package com.quanorex.core.services.cism.responses

import com.quanorex.checkin.models.Aircraft
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.SeatPriceInfo
import com.quanorex.checkin.models.seatMap.WarningMessages

class GetSeatMapResponse(
        val seatPriceInfo: SeatPriceInfo,
        val aircraft: Aircraft?,
        val cabins: List<Cabin>,
        val warningMessages: WarningMessages,
        val allCabinsAvailable: Boolean = false) {

    /**
     * Returns true if at least one cabin is enabled or allCabinsAvailable is set; an empty cabin
     * list with the default false flag gives false.
     */
    fun hasAnyCabinEnabled(): Boolean {
        return cabins.firstOrNull{ it.enabled } != null || allCabinsAvailable
    }
}
