/*
 * Builds the same domain booking model from a booking DTO or a trip DTO, keeping only locator and
 * surname.
 */
package com.quanorex.android.data.checkin.checkin.dto

import com.quanorex.android.data.mytrips.dto.MyTripDTO
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel

object UserBookingMapper {

    /**
     * Null fields map to empty strings rather than null.
     */
    fun toDomain(dto: UserBookingDTO): UserBookingModel {
        return UserBookingModel(
            dto.locator.orEmpty(),
            dto.surname.orEmpty(),
        )
    }

    /**
     * A trip's pnrLocator and lastName fill the same two slots.
     */
    fun toDomain(dto: MyTripDTO): UserBookingModel {
        return UserBookingModel(
            dto.pnrLocator.orEmpty(),
            dto.lastName.orEmpty(),
        )
    }
}
