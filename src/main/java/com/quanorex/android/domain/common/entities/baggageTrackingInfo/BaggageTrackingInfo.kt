/*
 * Bundles an order, an optional incident, and a banner flag defaulting to false.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

class BaggageTrackingInfo(
    val order: OrderData,
    val showInfoBanner: Boolean = false,
    val incident: Incident?
)
