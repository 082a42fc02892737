/*
 * Builds the request DTOs for the three price calendar queries from one domain request. All three
 * copy origin, destination and market, fix the cabin to DEFAULT_CABIN and reduce request.month to
 * a year-month string. They differ only in roundTrip and in whether startDate is sent as
 * departureDate.
 */
package com.quanorex.android.data.bookingsearch.repository.calendar

import com.quanorex.android.data.bookingsearch.dto.calendar.PriceCalendarRequestDTO
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarRequestModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class PriceCalendarRequestDTOMapper @Inject constructor() {

    companion object {
        const val DEFAULT_CABIN = "Y"
    }

    /**
     * The yyyy-MM pattern keeps only year and month. Day and time are discarded, so any moment
     * within the same month yields the same string.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    fun toOneWayDTO(request: PriceCalendarRequestModel): PriceCalendarRequestDTO {
        return PriceCalendarRequestDTO(
            origin = request.origin,
            destination = request.destination,
            market = request.market,
            cabin = DEFAULT_CABIN,
            month = getMonth(request.month),
            roundTrip = false
        )
    }

    fun toBestCombinationDTO(request: PriceCalendarRequestModel): PriceCalendarRequestDTO {
        return PriceCalendarRequestDTO(
            origin = request.origin,
            destination = request.destination,
            market = request.market,
            cabin = DEFAULT_CABIN,
            month = getMonth(request.month),
            roundTrip = true
        )
    }

    /**
     * Only this builder sets departureDate; the other two builders omit it from the DTO.
     */
    fun toDepartureDTO(request: PriceCalendarRequestModel): PriceCalendarRequestDTO {
        return PriceCalendarRequestDTO(
            origin = request.origin,
            destination = request.destination,
            market = request.market,
            cabin = DEFAULT_CABIN,
            month = getMonth(request.month),
            departureDate = request.startDate,
            roundTrip = true
        )
    }

    private fun getMonth(date: LocalDateTime): String {
        return date.format(monthFormatter)
    }
}
