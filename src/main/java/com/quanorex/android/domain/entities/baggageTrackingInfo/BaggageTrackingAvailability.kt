/*
 * Wraps a single flag saying whether baggage tracking is available.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class BaggageTrackingAvailability(val available : Boolean)
