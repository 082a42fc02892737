/*
 * Turns three kinds of flight segment into one SegmentInfoViewModel for display: an availability
 * Slice, a retrieved booking RetrieveSegment and a check-in CheckinAirShuttleSegment. The
 * RetrieveSegment and check-in overloads first check whether the segment is open and, if so, hand
 * it to a buildForOpen variant. That variant blanks the date, the times and the carrier, and sets
 * a fixed flight number. Closed segments get their date and hours from DateUtils. Their carrier
 * data comes from FlightInfoViewModelBuilderHelper or, for check-in segments, from private helpers
 * that prefer the marketing flight number over the operating one. Every path turns the
 * calendar-day difference between departure and arrival into plusDays, which is null when the
 * difference is zero.
 */
package com.quanorex.common.viewModels

import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.services.avm.responses.entities.availability.Slice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.toLocalDateJava

import java.time.temporal.ChronoUnit.DAYS

import javax.inject.Inject

class SegmentInfoViewModelBuilder @Inject constructor(
    private val dateUtils: DateUtils,
    private val flightInfoViewModelBuilderHelper: FlightInfoViewModelBuilderHelper,
) {

    /**
     * Dates and hours come from the slice itself, but airports, flight number and carrier come
     * only from segments[0], so an empty segments list throws IndexOutOfBoundsException.
     */
    fun build(slice: Slice): SegmentInfoViewModel {
        // Only the calendar dates are compared, not elapsed hours. A departure at 23:10 on the 3rd
        // and an arrival at 06:00 on the 4th give 1, so plusDays is "+1", while a 20-hour flight
        // within one date gives 0 and null.
        val daysBetween = DAYS.between(
            slice.departureDateTime?.toLocalDate()?.toLocalDateJava(),
            slice.arrivalDateTime?.toLocalDate()?.toLocalDateJava()
        ).toInt()

        return SegmentInfoViewModel(
            id = slice.sliceId,
            flightDate = dateUtils.getLocalizedUserFriendlyDate(slice.departureDateTime),
            departureAirportCode = slice.segments[0].departure.code,
            departureAirportCity = slice.segments[0].departure.name ?: "",
            arrivalAirportCode = slice.segments[0].arrival.code,
            arrivalAirportCity = slice.segments[0].arrival.name ?: "",
            departureTime = dateUtils.getHourFromDate(slice.departureDateTime),
            arrivalTime = dateUtils.getHourFromDate(slice.arrivalDateTime),
            flightNumber = flightInfoViewModelBuilderHelper.getFlightNumber(slice.segments[0].flight),
            company = flightInfoViewModelBuilderHelper.getCompanyName(slice.segments[0].flight),
            companyLogo = flightInfoViewModelBuilderHelper.getCompanyLogo(slice.segments[0].flight),
            plusDays = if (daysBetween != 0) "+$daysBetween" else null
        )
    }

    /**
     * Open segments leave before any date work. The closed path below needs both date-times and a
     * flight, and segment.flight!! throws if the flight is null.
     */
    fun build(segment: RetrieveSegment): SegmentInfoViewModel {
        if (segment.isOpen()) {
            return buildForOpen(segment)
        }

        val daysBetween = DAYS.between(
            segment.departureDateTime.toLocalDate()?.toLocalDateJava(),
            segment.arrivalDateTime.toLocalDate()?.toLocalDateJava(),
        ).toInt()

        return SegmentInfoViewModel(
            id = segment.id,
            flightDate = dateUtils.getLocalizedUserFriendlyDate(segment.departureDateTime),
            departureAirportCode = segment.departure.code,
            departureAirportCity = segment.departure.name ?: "",
            arrivalAirportCode = segment.arrival.code,
            arrivalAirportCity = segment.arrival.name ?: "",
            departureTime = dateUtils.getHourFromDate(segment.departureDateTime),
            arrivalTime = dateUtils.getHourFromDate(segment.arrivalDateTime),
            flightNumber = flightInfoViewModelBuilderHelper.getFlightNumber(segment.flight!!),
            company = flightInfoViewModelBuilderHelper.getCompanyName(segment.flight),
            companyLogo = flightInfoViewModelBuilderHelper.getCompanyLogo(segment.flight),
            plusDays = if (daysBetween != 0) "+$daysBetween" else null
        )
    }

    /**
     * Used both directly and from build. Date, times and company become empty strings, companyLogo
     * becomes 0 and the flight number is always "IBOPEN". Only the airports and plusDays are still
     * taken from the segment.
     */
    fun buildForOpen(segment: RetrieveSegment): SegmentInfoViewModel {

        // An open segment may lack either date-time. If either is missing the difference falls
        // back to 0, so plusDays becomes null instead of the call throwing.
        val daysBetween = if (segment.departureDateTime != null && segment.arrivalDateTime != null) {
            DAYS.between(
                segment.departureDateTime.toLocalDate()?.toLocalDateJava(),
                segment.arrivalDateTime.toLocalDate()?.toLocalDateJava(),
            ).toInt()
        } else 0

        return SegmentInfoViewModel(
            id = segment.id,
            flightDate = "",
            departureAirportCode = segment.departure.code,
            departureAirportCity = segment.departure.name ?: "",
            arrivalAirportCode = segment.arrival.code,
            arrivalAirportCity = segment.arrival.name ?: "",
            departureTime = "",
            arrivalTime = "",
            flightNumber = "IBOPEN",
            company = "",
            companyLogo = 0,
            plusDays = if (daysBetween != 0) "+$daysBetween" else null
        )
    }

    /**
     * The check-in open variant takes its airport codes from departure.airportCode and
     * arrival.airportCode, not from airport.code as the closed path does. segment.id!! throws when
     * the id is null.
     */
    fun buildForOpen(segment: CheckinAirShuttleSegment): SegmentInfoViewModel {
        // filterNotNull drops missing dates while keeping their order, so a full list always holds
        // departure first and arrival second.
        val daysBetween = listOf(
            segment.departure.date,
            segment.arrival.date
        ).filterNotNull()
            .let {
                // A size of 2 means both dates exist. With one or none, the difference is 0 and
                // plusDays ends up null.
                if (it.size == 2) {
                    DAYS.between(
                        it[0].toLocalDate().toLocalDateJava(),
                        it[1].toLocalDate().toLocalDateJava(),
                    ).toInt()
                } else {
                    0
                }
            }

        return SegmentInfoViewModel(
            id = segment.id!!,
            flightDate = "",
            departureAirportCode = segment.departure.airportCode,
            departureAirportCity = segment.departure.airport.description,
            arrivalAirportCode = segment.arrival.airportCode,
            arrivalAirportCity = segment.arrival.airport.description,
            departureTime = "",
            arrivalTime = "",
            flightNumber = "IBOPEN",
            company = "",
            companyLogo = 0,
            plusDays = if (daysBetween != 0) "+$daysBetween" else null
        )
    }

    /**
     * Open check-in segments are delegated first. For the others, the flight number, company name
     * and logo are worked out by the private helpers below, each checking the marketing number
     * before the operating one.
     */
    fun build(segment: CheckinAirShuttleSegment): SegmentInfoViewModel {
        if (segment.isOpen) {
            return buildForOpen(segment)
        }

        val daysBetween = DAYS.between(
            segment.departure.date?.toLocalDate()?.toLocalDateJava(),
            segment.arrival.date?.toLocalDate()?.toLocalDateJava(),
        ).toInt()

        return SegmentInfoViewModel(
            id = segment.id!!,
            flightDate = dateUtils.getLocalizedUserFriendlyDate(segment.departure.date),
            departureAirportCode = segment.departure.airport.code,
            departureAirportCity = segment.departure.airport.description,
            arrivalAirportCode = segment.arrival.airport.code,
            arrivalAirportCity = segment.arrival.airport.description,
            departureTime = dateUtils.getHourFromDate(segment.departure.date),
            arrivalTime = dateUtils.getHourFromDate(segment.arrival.date),
            flightNumber = getFlightNumberFromSegment(segment),
            company = getCompanyNameFromSegment(segment),
            companyLogo = getCompanyLogo(segment),
            plusDays = if (daysBetween != 0) "+$daysBetween" else null
        )
    }

    /**
     * The marketing number wins whenever it is present. With neither number the result is "", and
     * build uses that as the flight number.
     */
    private fun getFlightNumberFromSegment(segment: CheckinAirShuttleSegment): String {
        return when {
            segment.marketingFlightNumber != null -> segment.marketingFlightNumber!!.displayNumber()
            segment.operatingFlightNumber != null -> segment.operatingFlightNumber!!.displayNumber()
            else -> ""
        }
    }

    private fun getCompanyNameFromSegment(segment: CheckinAirShuttleSegment): String {
        return when {
            // When the chosen flight number has no company, the result is "" even if the other
            // number has one, because the operating number is consulted only when the marketing
            // number is null.
            segment.marketingFlightNumber != null -> (segment.marketingFlightNumber!!.company?.description ?: "")
            segment.operatingFlightNumber != null -> (segment.operatingFlightNumber!!.company?.description ?: "")
            else -> ""
        }
    }

    /**
     * The logo is looked up by company code, passing "" when the chosen number has no company. The
     * default logo is returned only when both numbers are null.
     */
    private fun getCompanyLogo(segment: CheckinAirShuttleSegment): Int {
        when {
            segment.marketingFlightNumber != null ->
                return CompanyLogoMapper
                    .getLogoForCompany(segment.marketingFlightNumber!!.company?.code ?: "")

            segment.operatingFlightNumber != null ->
                return CompanyLogoMapper
                    .getLogoForCompany(segment.operatingFlightNumber!!.company?.code ?: "")

            else -> return CompanyLogoMapper
                .getDefaultLogo()
        }
    }
}
