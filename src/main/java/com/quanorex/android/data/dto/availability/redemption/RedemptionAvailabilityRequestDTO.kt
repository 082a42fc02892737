/*
 * Request body for a redemption availability search: optional passenger counts and cabin, the list
 * of slices and a market code.
 */
package com.quanorex.android.data.dto.availability.redemption

import java.time.LocalDate

data class RedemptionAvailabilityRequestDTO(
    val passengers: List<PassengerRequestDTO>?,
    val preferredCabin: String? = null,
    val slices: List<SliceRequestDTO>,
    val marketCode: String
) {
    data class PassengerRequestDTO(
        val passengerType: String,
        val count: Int
    )

    /**
     * A slice is one origin-to-destination leg on a date. When daysAfter and daysBefore are left
     * null, the slice covers only that date.
     */
    data class SliceRequestDTO(
        val date: LocalDate,
        val destination: String,
        val origin: String,
        val daysAfter: Int? = null,
        val daysBefore: Int? = null,
    )
}
