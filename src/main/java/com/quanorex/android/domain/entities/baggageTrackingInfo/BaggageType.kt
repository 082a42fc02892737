/*
 * Enum of four baggage kinds: BAGGAGE plus GOLF_EQUIPMENT, SKI and BICYCLE.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

enum class BaggageType {
    GOLF_EQUIPMENT,
    BAGGAGE,
    SKI,
    BICYCLE
}
