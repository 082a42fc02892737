/*
 * One tracking event with a status, an airport and two nullable LocalDateTime values; only dateUtc
 * carries the IsoInstantFormat annotation.
 */
package com.quanorex.android.data.dto.baggageTracking

import com.quanorex.android.common.common.helpers.IsoInstantFormat
import java.time.LocalDateTime

data class TrackingDTO(
		val status: StatusDTO,
		@IsoInstantFormat
		val dateUtc: LocalDateTime?,
		val date: LocalDateTime?,
		val airport: AirportDTO
)
