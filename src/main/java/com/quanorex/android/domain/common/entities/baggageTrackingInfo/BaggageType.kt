/*
 * Lists the kinds of baggage an order item can be.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

enum class BaggageType {
    GOLF_EQUIPMENT,
    BAGGAGE,
    SKI,
    BICYCLE
}
