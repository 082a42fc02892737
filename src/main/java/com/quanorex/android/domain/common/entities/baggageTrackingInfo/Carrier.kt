package com.quanorex.android.domain.common.entities.baggageTrackingInfo

/**
 * Airline of a tracked bag's flight, by IATA code; empty when the service sends none.
 */
data class Carrier(val code: String)
