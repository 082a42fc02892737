/*
 * Builds a delete request for an ancillary, listing the cabin types for each segment id.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillaryBidRequest (
    override val type: AncillaryType, val segments: List<SegmentAncillaryRequest>
) : DeleteAncillaryRequest {

    data class SegmentAncillaryRequest (val id: String, val cabins: List<AncillariesModel.AncillaryModel.CabinType>)
}
