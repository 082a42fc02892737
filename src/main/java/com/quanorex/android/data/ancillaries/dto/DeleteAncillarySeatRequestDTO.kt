/*
 * Seat deletion request; unlike the meal and priority requests, its segments list passenger ids
 * under passengers.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillarySeatRequestDTO(
    override val type: String,
    val segments: List<SegmentAncillaryRequestDTO>
) : DeleteAncillaryRequestDTO {
    data class SegmentAncillaryRequestDTO(
        val id: String,
        val passengers: List<String>
    )
}
