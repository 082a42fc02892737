/*
 * Groups an order reference with its slices and passengers.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class OrderData(
    val reference: String,
    val slices: List<Slice>,
    val passengers: List<Passenger>
)
