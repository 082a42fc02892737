/*
 * Holds the price calendar response and maps it to PriceCalendarModel, keeping startDate and each
 * offer's dates and turning prices into whole numbers.
 */
package com.quanorex.android.data.bookingsearch.dto.calendar

import com.quanorex.android.common.common.helpers.BaseShortTimeDateFormat
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime
import kotlin.math.roundToInt

data class PriceCalendarResponseDTO(
	val origin: String?,
	val destination: String?,
	val currency: String?,
	val market: String?,
	val cabin: String?,
	@BaseShortTimeDateFormat val startDate: LocalDateTime?,
	@BaseShortTimeDateFormat val endDate: LocalDateTime?,
	val type: String?,
	val offers: List<Offer>?
) : DomainMappeable<PriceCalendarModel> {

	data class Offer(
		@BaseShortTimeDateFormat val departureDate: LocalDateTime,
		@BaseShortTimeDateFormat val returnDate: LocalDateTime? = null,
		val price: String? = null,
	)

	override fun toDomain(): PriceCalendarModel = PriceCalendarModel(
		startDate,
		offers?.map {
			PriceCalendarModel.Offer(
				it.departureDate,
				it.returnDate,
				it.price?.toDoubleOrNull()?.roundToInt()
			)
		} ?: emptyList(),
	)
}
