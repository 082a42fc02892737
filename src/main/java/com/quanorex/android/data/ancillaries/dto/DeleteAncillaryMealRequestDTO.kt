/*
 * Meal deletion request: a type string plus segment entries, each pairing a segment id with
 * passenger ids.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillaryMealRequestDTO(
    override val type: String,
    val segments: List<SegmentAncillaryRequestDTO>
) : DeleteAncillaryRequestDTO {
    data class SegmentAncillaryRequestDTO(
        val id: String,
        val passengerIds: List<String>
    )
}
