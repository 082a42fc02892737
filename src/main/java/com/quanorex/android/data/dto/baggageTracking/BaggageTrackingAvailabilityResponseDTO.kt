/*
 * Data classes mirroring the availability response, with every field nullable.
 */
package com.quanorex.android.data.dto.baggageTracking

data class BaggageTrackingAvailabilityResponseDTO(
    val order: OrderDTO?,
) {
    data class OrderDTO(
        val reference: String?,
        val slices: List<BaggageTrackingSliceDTO>?,
    )

    data class BaggageTrackingSliceDTO(
        val sliceId: String?,
        val baggageTracking: BaggageTrackingDTO?,
    )

    /**
     * These are two separate flags, and either one may be absent.
     */
    data class BaggageTrackingDTO(
        val available: Boolean?,
        val trackingAvailable: Boolean?,
    )
}
