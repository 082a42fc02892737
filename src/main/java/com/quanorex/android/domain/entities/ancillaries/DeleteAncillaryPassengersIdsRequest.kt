package com.quanorex.android.domain.entities.ancillaries

/**
 * Request that states which ancillaries of which passengers need to be removed.
 */
data class DeleteAncillaryPassengersIdsRequest(
    override val type: String,
    val segments: List<SegmentAncillaryRequest>
) : AncillaryRequest {

    /**
     * Passenger ids are grouped per segment. An empty list is not rejected here.
     */
    data class SegmentAncillaryRequest(val id: String, val passengerIds: List<String>)
}
