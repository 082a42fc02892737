/*
 * Holds an order reference, which may be null, with its slices and passengers.
 */
package com.quanorex.android.data.dto.baggageTracking

data class OrderDataDTO(
		val reference: String?,
		val slices: List<SliceDTO>,
		val passengers: List<PassengerDTO>
)
