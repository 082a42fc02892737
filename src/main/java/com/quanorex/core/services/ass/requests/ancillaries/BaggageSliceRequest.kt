/*
 * Pairs a slice id with each passenger's baggage; as a data class it is compared by value.
 */
package com.quanorex.core.services.ass.requests.ancillaries

data class BaggageSliceRequest(
    val id: String,
    val passengers: List<PassengerBaggageRequest>
)
