/*
 * Carries a priority ancillary request as segment ids, each listing the ids of the passengers it
 * covers.
 */
package com.quanorex.android.domain.entities.ancillaries

data class PriorityAncillaryRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengerIds: List<String>
    )
}
