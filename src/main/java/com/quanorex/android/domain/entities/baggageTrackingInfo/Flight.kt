package com.quanorex.android.domain.entities.baggageTrackingInfo

/**
 * Marketing and operating carriers are kept apart and may hold equal values.
 */
data class Flight(
    val marketingCarrier: Carrier,
    val operationalCarrier: Carrier
)
