/*
 * Holds the digital boarding response: a flow id and message wrapping a list of segments, each
 * with its passengers and their air check status. It also holds the request shape, which sends a
 * flow id and segment ids.
 */
package com.quanorex.android.data.dto.checkin

import com.quanorex.android.data.core.dto.shared.common.StatusDTO

data class DigitalBoardingDTO(
    val flowId: String,
    val digitalBoardings: DigitalBoardingSegments,
    val message: String
) {
    data class DigitalBoardingSegments(
        val segments: List<DigitalSegments>
    )

    /**
     * url and passengers may be null; the mapper turns them into an empty string and an empty
     * list.
     */
    data class DigitalSegments(
        val id: String,
        val url: String?,
        val status: StatusDTO,
        val passengers: List<DigitalBoardingPassenger>?
    )

    data class DigitalBoardingPassenger(
        val id: String,
        val airCheckStatus: AirCheckStatus?,
        val url: String?
    )

    data class AirCheckStatus(
        val code: String?,
        val title: String?,
        val description: String?,
    )

    /**
     * segments is nullable, so a request may carry only the flow id.
     */
    data class DigitalBoardingRequest(
        val flowId: String,
        val segments: List<SegmentRequest>?,
    )

    data class SegmentRequest(
        val segmentId: String
    )
}
