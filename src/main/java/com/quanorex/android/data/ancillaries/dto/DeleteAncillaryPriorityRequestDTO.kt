/*
 * Priority deletion request: a type string plus segment entries, each linking a segment id to
 * passenger ids.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillaryPriorityRequestDTO(
    override val type: String,
    val segments: List<SegmentAncillaryRequestDTO>
) : DeleteAncillaryRequestDTO {
    data class SegmentAncillaryRequestDTO(
        val id: String,
        val passengerIds: List<String>
    )
}
