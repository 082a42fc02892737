package com.quanorex.core.net.responses

import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel

class DigitalBoardingResponse(
    val flowId: String,
    val digitalBoardings: DigitalBoardingSegments,
    val message: String
) {
    /**
     * True when there are no segments or every segment has a non-blank URL. For example, segment
     * URLs "a" and null give false.
     */
    fun moreThan72h(): Boolean {
        val fullUrl = digitalBoardings.segments
        if (fullUrl.isEmpty()) {
            return true
        }
        return fullUrl.none { it.url.isNullOrBlank() }
    }

    fun isUnknownSegment(): Boolean {
        val segments = digitalBoardings.segments
        // Only a status code exactly equal to "UNKNOWN" counts, and an empty list gives false.
        return if (segments.isEmpty()) {
            false
        } else {
            segments.any { it.status.code == "UNKNOWN" }
        }
    }

    fun onePassengerAndSegment(): Boolean {
        if (digitalBoardings.segments.size == 1) {
            // A null passenger list compares as null, so it gives false, just as zero or several
            // passengers do.
            return digitalBoardings.segments.first().passengers?.size == 1
        }

        return false
    }

    fun toDomain(): DigitalBoardingModel {
        // Segments without a passenger list are dropped, which is what lets the !! below hold.
        val segments = digitalBoardings.segments.filter { it.passengers != null }

        return DigitalBoardingModel(
            segments.map {
                DigitalBoardingModel.AircheckSegments(
                    it.id,
                    it.url.orEmpty(),
                    DigitalBoardingModel.DigitalBoardingStatus.entries.find { status ->
                        status.name == it.status.code
                    } ?: DigitalBoardingModel.DigitalBoardingStatus.UNDEFINED,
                    it.passengers!!.map { passenger ->
                        DigitalBoardingModel.AircheckPassenger(
                            passenger.id,
                            DigitalBoardingModel.AirCheckStatus.entries.find { status ->
                                status.name == passenger.airCheckStatus?.code
                            } ?: DigitalBoardingModel.AirCheckStatus.UNDEFINED,
                            passenger.url.orEmpty()
                        )
                    }
                )
            }
        )
    }
}
