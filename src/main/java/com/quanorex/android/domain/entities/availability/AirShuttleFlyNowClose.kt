/*
 * Bundles dated origin and destination slices, passengers and a cabin string, with marketCode
 * defaulting to "ES" when omitted.
 */
package com.quanorex.android.domain.entities.availability

data class AirShuttleFlyNowClose(
    val slices: List<Slice>,
    val passengers: List<Passenger>,
    val marketCode: String = "ES",
    val preferredCabin: String
) {

    data class Slice(
        val originCode: String,
        val destinationCode: String,
        val date: String,
    )
}
