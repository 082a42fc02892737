/*
 * Lists the baggage kinds on offer, each flagged as special equipment or as standard baggage, with
 * UNKNOWN flagged as standard.
 */
package com.quanorex.android.domain.common.entities.ancillaries.baggage

enum class BaggageType(val isSpecial: Boolean) {
    BAGGAGE_15(false),
    BAGGAGE_23(false),
    BAGGAGE_32(false),
    SKI_SNOW(true),
    FISHING_EQUIPMENT(true),
    BICYCLE(true),
    SURFBOARD(true),
    SCUBA_DIVING(true),
    GOLF_EQUIPMENT(true),
    UNKNOWN(false)
}
