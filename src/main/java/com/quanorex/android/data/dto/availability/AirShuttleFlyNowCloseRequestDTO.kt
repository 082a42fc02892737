/*
 * Request body with optional passengers, dated origin-destination slices, a market code and a
 * preferred cabin; allowUnavailableFlights is true unless the caller sets it.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityRequestDTO

data class AirShuttleFlyNowCloseRequestDTO(
    val passengers: List<AvailabilityRequestDTO.PassengerRequestDTO>?,
    val slices: List<SliceDTO>,
    val marketCode: String,
    val preferredCabin: String,
    val allowUnavailableFlights: Boolean = true
) {
    data class SliceDTO(
        val origin: String,
        val destination: String,
        val date: String
    )
}
