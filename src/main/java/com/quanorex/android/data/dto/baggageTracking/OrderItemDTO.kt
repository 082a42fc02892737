/*
 * One order item: its slice id, tracking list and nullable incident.
 */
package com.quanorex.android.data.dto.baggageTracking

data class OrderItemDTO(
		val type: String,
		val id: String,
		val sliceId: String,
		val tracking: List<TrackingDTO>,
		val incident: IncidentItemDTO?
)
