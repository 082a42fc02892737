/*
 * Query for the price calendar service; departureDate, stayDuration and roundTrip have defaults,
 * so a plain month search needs only the five strings.
 */
package com.quanorex.android.data.bookingsearch.dto.calendar

import com.quanorex.android.common.common.helpers.BaseShortTimeDateFormat
import java.time.LocalDateTime

data class PriceCalendarRequestDTO(
	val origin: String,
	val destination: String,
	val market: String,
	val cabin: String,
	val month: String,
	@BaseShortTimeDateFormat val departureDate: LocalDateTime? = null,
	val stayDuration: Int? = null,
	val roundTrip: Boolean = false,
)
