/*
 * Carries a checked-in passenger's seat data and maps it to PassengerPaxInfo, copying every field
 * directly except the seat.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.domain.common.entities.checkin.PassengerPaxInfo
import com.quanorex.android.domain.core.DomainMappeable

data class PassengerPaxInfoDTO(
    val name: String,
    val surname: String,
    val position: Int?,
    val seat: String?,
    val cabinType: String?
): DomainMappeable<PassengerPaxInfo> {

    override fun toDomain(): PassengerPaxInfo {
        return PassengerPaxInfo(
            name = name,
            surname = surname,
            position = position,
            seat = seat?.replace("SN", ""),
            cabinType = cabinType
        )
    }

}
