/*
 * Holds a redemption calendar result as outbound and inbound bounds, each pairing an
 * origin–destination slice with per-date calendar entries, plus context metadata.
 */
package com.quanorex.android.domain.entities.availability.redemption

import com.quanorex.android.domain.entities.common.ContextMetadata
import java.io.Serializable
import java.time.LocalDate

data class RedemptionCalendarResponseModel(
    val contextMetadata: ContextMetadata,
    val outbound: BoundModel,
    val inbound: BoundModel
) : Serializable {
    data class BoundModel(
        val slice: BoundSliceModel,
        val availabilityCalendar: List<AvailabilityCalendarModel>
    ) : Serializable

    data class BoundSliceModel(
        val destination: String,
        val origin: String
    ) : Serializable

    /**
     * One dated entry; avios is held as a String and lock as a flag.
     */
    data class AvailabilityCalendarModel(
        val date: LocalDate,
        val avios: String,
        val lock: Boolean
    ) : Serializable
}
