/*
 * Models digital boarding state as segments, each with its own url and DigitalBoardingStatus,
 * holding passengers that each carry an AirCheckStatus and their own url.
 */
package com.quanorex.android.domain.entities.security

data class DigitalBoardingModel(
    val segments: List<AircheckSegments>
) {
    data class AircheckSegments(
        val id: String,
        val url: String,
        val status: DigitalBoardingStatus,
        val passengers: List<AircheckPassenger>
    )

    data class AircheckPassenger(
        val id: String,
        val airCheckStatus: AirCheckStatus,
        val url: String
    )

    /**
     * UNKNOWN and UNDEFINED are separate constants, so a when over this enum must handle both.
     */
    enum class DigitalBoardingStatus { ONLINE_DOCUMENTATION_ALLOWED, ONLINE_DOCUMENTATION_NOT_ALLOWED, NOT_AIRCHECK_SEGMENT, UNKNOWN, UNDEFINED }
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
}
