/*
 * Request body for deleting bid ancillaries, listing cabin strings per segment id; the segment
 * list itself may be null.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillaryBidRequestDTO(
    override val type: String,
    val segments: List<SegmentAncillaryRequestDTO>?
) : DeleteAncillaryRequestDTO {
    data class SegmentAncillaryRequestDTO(
        val id: String,
        val cabins: List<String>
    )
}
