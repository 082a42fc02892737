/*
 * Holds per-cabin seat counts (not checked, not sold, sold and waiting list) and maps them
 * one-to-one onto the domain SeatInfo.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.domain.common.entities.checkin.SeatInfo
import com.quanorex.android.domain.core.DomainMappeable

data class SeatInfoDTO(
    val cabinType: String,
    val notCheckedSeats: Int,
    val notSoldSeats: Int,
    val soldSeats: Int,
    val waitingList: Int
) : DomainMappeable<SeatInfo> {

    /**
     * The arguments are passed by position, so their order must match the SeatInfo constructor.
     */
    override fun toDomain() = SeatInfo(
        cabinType, notCheckedSeats, notSoldSeats, soldSeats, waitingList
    )
}
