/*
 * Immutable value of dated route slices, passengers and preferred cabin; marketCode is "ES" unless
 * a caller passes another.
 */
package com.quanorex.android.domain.common.entities.availability

data class AirShuttleFlyNowClose(
    val slices: List<Slice>,
    val passengers: List<Passenger>,
    val marketCode: String = "ES",
    val preferredCabin: String
) {

    data class Slice(
        val originCode: String,
        val destinationCode: String,
        val date: String
    )
}
