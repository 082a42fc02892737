/*
 * Counts one cabin's seats by check-in and sale state plus its waiting list, with flags
 * classifying the cabin type string.
 */
package com.quanorex.android.domain.common.entities.checkin

data class SeatInfo(
    val cabinType: String,
    val notCheckedSeats: Int,
    val notSoldSeats: Int,
    val soldSeats: Int,
    val waitingList: Int
) {
    companion object {
        const val CABIN_ECONOMY = "ECONOMY"
        const val CABIN_BUSINESS = "BUSINESS"
        const val CABIN_PREMIUM = "PREMIUM"
    }

    val isEconomy get() = cabinType == CABIN_ECONOMY
    val isBusiness get() = cabinType == CABIN_BUSINESS
    /**
     * Matches by substring, so a value like PREMIUM_ECONOMY is premium but not economy.
     */
    val isPremium get() = cabinType.contains(CABIN_PREMIUM)
}
