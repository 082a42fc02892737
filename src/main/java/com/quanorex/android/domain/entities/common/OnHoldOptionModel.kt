/*
 * Carries one on-hold option with its price, reference city and time limit, and derives a duration
 * enum from its hour count.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import java.io.Serializable
import java.time.LocalDateTime

data class OnHoldOptionModel(
    val onHoldOptionId: String,
    val hours: Int,
    val securityMargin: Int,
    val timeLimits: LocalDateTime,
    val referenceTimeLimit: String,
    val price: Price,
    val referenceCity: FareResponseModel.ReferenceCityModel,
    val reasonOnHold: String
) : Serializable {

    /**
     * Computed once at construction from hours: 48 gives HOURS_48, but any other count, such as
     * 36, gives null, so callers must handle unsupported durations.
     */
    val isHours: OnHoldHours? =
        when (hours) {
            24 -> OnHoldHours.HOURS_24
            48 -> OnHoldHours.HOURS_48
            72 -> OnHoldHours.HOURS_72
            else -> null
        }

    enum class OnHoldHours {
        HOURS_24, HOURS_48, HOURS_72
    }
}
