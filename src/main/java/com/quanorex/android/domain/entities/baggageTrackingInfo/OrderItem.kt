/*
 * Holds one baggage item: its type, ids and tracking entries.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class OrderItem(
    val type: BaggageType,
    val id: String,
    val sliceId: String,
    val tracking: List<Tracking>,
)
