/*
 * Departure or arrival endpoint with all fields nullable; the scheduled time carries the
 * IsoInstantFormat annotation.
 */
package com.quanorex.android.data.dto.baggageTracking

import com.quanorex.android.common.common.helpers.IsoInstantFormat
import java.time.LocalDateTime

data class FlightDetailsDTO(
    val code: String?,
    val name: String?,
    val terminal: String?,
    @IsoInstantFormat val scheduledDateTimeUtc: LocalDateTime?
)
