/*
 * Carries an ancillary type plus segments, each giving a segment id and the passenger ids it
 * covers.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillaryMealRequest(
    override val type: AncillaryType,
    val segments: List<SegmentAncillaryRequest>
) : DeleteAncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengerIds: List<String>
    )

}
