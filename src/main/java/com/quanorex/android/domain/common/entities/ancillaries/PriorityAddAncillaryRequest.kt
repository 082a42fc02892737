/*
 * Carries a priority ancillary request as segments, each naming its passengers only by id strings.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class PriorityAddAncillaryRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AddAncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengerIds: List<String>
    )
}
