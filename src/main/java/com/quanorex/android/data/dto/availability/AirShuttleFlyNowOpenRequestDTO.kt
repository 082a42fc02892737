/*
 * Request body for opening a fly-now search: flow, market, cabin and origin-destination pairs,
 * with no dates.
 */
package com.quanorex.android.data.dto.availability

data class AirShuttleFlyNowOpenRequestDTO(
    val flowId: String,
    val slices: List<SliceDTO>,
    val marketCode: String,
    val preferredCabin: String,
) {
    data class SliceDTO(
        val origin: String,
        val destination: String
    )
}
