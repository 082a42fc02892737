/*
 * Groups each passenger's baggage under one slice, identified by id.
 */
package com.quanorex.core.services.ass.responses

data class BaggageSlice(
	val id: String,
	val passengers: List<PassengerBaggage>
)
