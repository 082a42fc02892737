/*
 * Holds a cabin's fare and seat data, where any field may be missing, and converts it into a
 * CabinModel in which every field is filled with a non-null value.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.core.DomainMappeable

data class CabinDTO(
    val rbd: String?,
    val bookingCode: String?,
    val bookingClass: String?,
    val remainingSeats: Int?,
    val fareFamily: String?,
    val fareBases: String?,
    val seatDisplays: SeatDTO?,
    val extendedFareCode: String?,
    val ticketDesignator: String?,
    val brandCode: String?,
    val cabinDescription: String?
) : DomainMappeable<CabinModel> {

    /**
     * Missing strings become empty and a missing remainingSeats becomes 0, so an unknown seat
     * count cannot be told apart from a reported 0. A null seatDisplays is replaced by a Seat
     * built from two empty strings rather than left null.
     */
    override fun toDomain(): CabinModel {
        return CabinModel(
            rbd = this.rbd.orEmpty(),
            bookingCode = this.bookingCode.orEmpty(),
            bookingClass = this.bookingClass.orEmpty(),
            remainingSeats = this.remainingSeats ?: 0,
            fareFamily = this.fareFamily.orEmpty(),
            fareBases = this.fareBases.orEmpty(),
            seatDisplays = this.seatDisplays?.toDomain() ?: Seat("", ""),
            extendedFareCode = this.extendedFareCode.orEmpty(),
            ticketDesignator = this.ticketDesignator.orEmpty(),
            brandCode = this.brandCode.orEmpty(),
            cabinDescription = this.cabinDescription.orEmpty()
        )
    }
}
