/*
 * Holds, for each segment, a digital boarding status and a url, and nests each passenger's own
 * check status and url inside that segment rather than in a separate list.
 */
package com.quanorex.android.domain.common.entities.security

data class DigitalBoardingModel(
    val segments: List<AircheckSegments>
) {
    enum class AirCheckStatus {
        DOCUMENTATION_OK,
        DOCUMENTATION_KO,
        DOCUMENTATION_NOT_UPLOADED,
        REQUEST_CANCELLED,
        CLOSED_BY_AGENT,
        PENDING,
        DOC_REVIEWED,
        DOC_SENT,
        CLOSED,
        UNDEFINED
    }

    data class AircheckPassenger(
        val id: String,
        val airCheckStatus: AirCheckStatus,
        val url: String
    )

    data class AircheckSegments(
        val id: String,
        val url: String,
        val status: DigitalBoardingStatus,
        val passengers: List<AircheckPassenger>
    )

    /**
     * Segment-level state, kept apart from the passenger-level AirCheckStatus; each of the two
     * enums declares its own UNDEFINED value.
     */
    enum class DigitalBoardingStatus {
        ONLINE_DOCUMENTATION_ALLOWED,
        ONLINE_DOCUMENTATION_NOT_ALLOWED,
        NOT_AIRCHECK_SEGMENT,
        UNKNOWN,
        UNDEFINED
    }
}
