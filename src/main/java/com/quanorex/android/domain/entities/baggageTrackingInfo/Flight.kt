/*
 * Pairs the marketing carrier with the operational carrier, both Carrier values.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

import com.quanorex.android.domain.common.entities.baggageTrackingInfo.Carrier

data class Flight(
    val marketingCarrier: Carrier,
    val operationalCarrier: Carrier
)
