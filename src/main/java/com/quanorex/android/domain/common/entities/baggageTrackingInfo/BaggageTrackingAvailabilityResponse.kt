/*
 * Reduces an order's per-slice baggage flags to two booleans; the second requires the first.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class BaggageTrackingAvailabilityResponse(
    val order: OrderBaggageTracking
) {
    fun isAvailable(): Boolean {
        return order.slices.any { it.baggageTracking.availability }
    }

    fun isTrackingAvailable(): Boolean {
        // The two any-checks are independent, so different slices may satisfy each; an empty slice
        // list gives false.
        return isAvailable() && order.slices.any { it.baggageTracking.trackingAvailability }
    }

    data class OrderBaggageTracking(
        val reference: String,
        val slices: List<SliceAvailability>
    )

    data class SliceAvailability(
        val sliceId: String,
        val baggageTracking: BaggageTracking
    )

    data class BaggageTracking(
        val availability: Boolean,
        val trackingAvailability: Boolean
    )
}
