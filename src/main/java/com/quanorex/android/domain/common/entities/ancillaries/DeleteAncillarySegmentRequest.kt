/*
 * Holds a type plus segments, but each segment's passenger list is named passengers, not
 * passengerIds.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillarySegmentRequest(
    override val type: AncillaryType,
    val segments: List<SegmentAncillaryRequest>
) : DeleteAncillaryRequest {

    data class SegmentAncillaryRequest(
        val id: String,
        val passengers: List<String>
    )

}
