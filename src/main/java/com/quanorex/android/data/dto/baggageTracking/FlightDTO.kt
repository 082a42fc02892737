/*
 * Pairs a flight's marketing and operational carriers; neither may be null.
 */
package com.quanorex.android.data.dto.baggageTracking

data class FlightDTO(
    val marketingCarrier: CarrierDTO,
    val operationalCarrier: CarrierDTO
)
