/*
 * Pairs waiting-list totals, overall and per cabin, with a list of passengers.
 */
package com.quanorex.android.domain.common.entities.checkin

data class PaxInfo(
    val totalWaitingList: Int,
    val totalWaitingListEconomy: Int,
    val totalWaitingListBusiness: Int,
    val passengers: List<PassengerPaxInfo>
)
