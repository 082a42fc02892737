/*
 * Same shape as DeleteAncillaryMealRequest: a type plus segments, each listing passenger ids under
 * an id.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillaryPassengersIdsRequest(
    override val type: AncillaryType,
    val segments: List<SegmentAncillaryRequest>
) : DeleteAncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengerIds: List<String>
    )

}
