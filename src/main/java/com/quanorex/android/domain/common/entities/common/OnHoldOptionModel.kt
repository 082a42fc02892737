/*
 * Describes one on-hold booking option: its id, length in hours, security margin, time limits,
 * price, reference city and reason.
 */
package com.quanorex.android.domain.common.entities.common

import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import java.io.Serializable
import java.time.LocalDateTime

data class OnHoldOptionModel(
    val onHoldOptionId: String,
    val hours: Int,
    val securityMargin: Int,
    val timeLimits: LocalDateTime,
    val referenceTimeLimit: LocalDateTime,
    val price: Price,
    val referenceCity: FareResponseModel.ReferenceCityModel,
    val reasonOnHold: String
): Serializable {

    /**
     * Computed once at construction, outside the primary constructor, so equals, hashCode and copy
     * ignore it; any other hours value, such as 12, gives null.
     */
    val isHours: OnHoldHours? =
        when (hours) {
            2 -> OnHoldHours.HOURS_2
            24 -> OnHoldHours.HOURS_24
            48 -> OnHoldHours.HOURS_48
            72 -> OnHoldHours.HOURS_72
            else -> null
        }

    enum class OnHoldHours {
        HOURS_2,
        HOURS_24,
        HOURS_48,
        HOURS_72
    }
}
