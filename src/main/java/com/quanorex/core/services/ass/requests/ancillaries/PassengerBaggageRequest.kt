/*
 * One passenger's baggage within a slice, given as pieces that each carry a unit count and a
 * subtype.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengerBaggageRequest(
    val id: String,
    val pieces: List<BaggagePiece>
) {

    class BaggagePiece(
        val units: Int,
        val subtype: String
    )
}
