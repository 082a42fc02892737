/*
 * Immutable value of a flowId, undated route slices and preferred cabin; marketCode defaults to
 * "ES".
 */
package com.quanorex.android.domain.common.entities.availability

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
