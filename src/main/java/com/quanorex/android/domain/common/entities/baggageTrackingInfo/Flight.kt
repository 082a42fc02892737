/*
 * Pairs the marketing and operating carriers of a flight.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Flight(val marketingCarrier: Carrier, val operationalCarrier: Carrier)
