package com.quanorex.android.data.dto.availability

import com.quanorex.android.domain.common.entities.checkin.PaxInfo
import com.quanorex.android.domain.core.DomainMappeable

data class PaxInfoDTO(
    val totalWaitingList: Int,
    val totalWaitingListEconomy: Int,
    val totalWaitingListBusiness: Int,
    val passengers: List<PassengerPaxInfoDTO>
) : DomainMappeable<PaxInfo> {

    /**
     * The three counts are passed by position, so they must stay in the same order as the first
     * three PaxInfo constructor parameters.
     */
    override fun toDomain(): PaxInfo = PaxInfo(
        totalWaitingList, totalWaitingListEconomy, totalWaitingListBusiness,
        passengers = passengers.map { it.toDomain() }
    )
}
