/*
 * Bundles order data with a banner flag that defaults to false.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

class BaggageTrackingInfo(
    val order: OrderData,
    val showInfoBanner: Boolean = false
)
