/*
 * Order reference string with its lists of slices and passengers.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class OrderData(
    val reference: String,
    val slices: List<Slice>,
    val passengers: List<Passenger>
)
