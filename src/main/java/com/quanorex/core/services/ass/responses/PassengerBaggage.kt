/*
 * Baggage pieces held by one passenger, identified by id.
 */
package com.quanorex.core.services.ass.responses

data class PassengerBaggage(
	val id: String,
	val pieces: List<BaggagePiece>
)
