/*
 * Models baggage-tracking availability for an order as nested data classes, where each slice
 * carries its own flag and hasAvailableSlice combines them.
 */
package com.quanorex.android.data.dto.baggageTracking

data class BaggageTrackingAvailabilityDTO(
    val order: OrderDTO,
) {

    data class OrderDTO(
        val reference: String,
        val slices: List<BaggageTrackingSliceDTO>,
    )

    data class BaggageTrackingSliceDTO(
        val sliceId: String,
        val baggageTracking: BaggageTrackingDTO,
    )

    data class BaggageTrackingDTO(
        val available: Boolean,
    )

    /**
     * Returns true if at least one slice allows tracking, and false when the slice list is empty.
     */
    fun hasAvailableSlice(): Boolean = order.slices.any { it.baggageTracking.available }
}
