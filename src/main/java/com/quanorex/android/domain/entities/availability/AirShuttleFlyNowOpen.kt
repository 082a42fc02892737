/*
 * Pairs a flowId with undated origin and destination slices and a cabin string, with marketCode
 * also defaulting to "ES".
 */
package com.quanorex.android.domain.entities.availability

data class AirShuttleFlyNowOpen(
    val flowId: String,
    val slices: List<Slice>,
    val marketCode: String = "ES",
    val preferredCabin: String
) {

    data class Slice(
        val originCode: String,
        val destinationCode: String
    )
}
