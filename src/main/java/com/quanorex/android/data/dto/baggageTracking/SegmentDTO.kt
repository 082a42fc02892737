/*
 * One flight segment: id, departure and arrival details, and flight data.
 */
package com.quanorex.android.data.dto.baggageTracking

data class SegmentDTO(
		val id: String,
		val departure: FlightDetailsDTO,
		val arrival: FlightDetailsDTO,
		val flight: FlightDTO
)
