/*
 * Turns a booking's retrieved slices into calendar events, one for each flight segment, flattened
 * across slices in their given order. Each event gets a localized title with its placeholders
 * replaced, a multi-line description that ends with a URL-encoded manage-booking link, and
 * departure and arrival times re-read in the device's default time zone. The segment's flight and
 * both cities are dereferenced with !!, so a segment that lacks any of them throws a
 * NullPointerException.
 */
package com.quanorex.common.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.utils.DateUtils

import java.net.URLEncoder

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class CalendarEventsBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils
) {
    fun build(
        locator: String,
        surname: String,
        slices: List<RetrieveSlice>
    ): List<CalendarEvent> {

        return slices.map { slice ->
            slice.segments.map { segment ->
                val calendarEventTitle =
                    localizationUtils.get(R.string.label_mmb_calendar_event_title)
                        .replace("{{flightNumber}}", getFlightNumber(segment.flight!!))
                        .replace("{{from}}", segment.departure.city!!.description)
                        .replace("{{to}}", segment.arrival.city!!.description)
                // The smart cast after the !! above lets city be read here without another
                // assertion.
                val departureAirport = segment.departure.city.description
                val arrivalAirport = segment.arrival.city.description
                // The location is the literal word Airport followed by the departure code, not a
                // localized string.
                val airportName = "Airport " + segment.departure.code

                // When the operational carrier or its name is missing, this is empty and leaves a
                // blank line in the description.
                val operatedBy = if (segment.flight.operationalCarrier?.name.isNullOrEmpty()) {
                    ""
                } else {
                    localizationUtils.get(R.string.label_operated_by) + " " + (segment.flight.operationalCarrier?.name ?: "")
                }
                // Booking link with URL-encoded values, followed by the app link parameters
                val manageBookingLink = "https://www.airline.example/es/gestion-de-reservas/?pnr=" +
                    URLEncoder.encode(locator, "UTF-8") + "&surname=" + URLEncoder.encode(surname, "UTF-8") +
                    "&isi=YOUR_APP_STORE_ID&apn=YOUR_ANDROID_PACKAGE&ibi=YOUR_IOS_BUNDLE_ID"
                // The line breaks in this raw template are literal. The text runs departure,
                // arrival, a blank line, operated-by, flight number, locator and another blank
                // line, then the manage-booking label with the link on the next line.
                val calendarEventDescription =
                    """${localizationUtils.get(R.string.label_departure)}: $departureAirport
${localizationUtils.get(R.string.label_arrival)}: $arrivalAirport

$operatedBy
${localizationUtils.get(R.string.label_flight_number)}: ${getFlightNumber(segment.flight)}
${localizationUtils.get(R.string.hint_locator)}: $locator

"""
                        .plus(
                            localizationUtils.get(R.string.label_manage_booking) + ":\n"
                                .plus(manageBookingLink)
                        )

                CalendarEvent(
                    calendarEventTitle,
                    calendarEventDescription,
                    getMilisWithTimeZone(segment.departureDateTime),
                    getMilisWithTimeZone(segment.arrivalDateTime),
                    airportName
                )
            }
        }.flatten()
    }

    /**
     * Keeps the wall-clock year, month, day, hour and minute but reads them in the device default
     * zone, dropping the seconds and the original zone. For example, 10:30 at +01:00 becomes 10:30
     * local time.
     */
    private fun getMilisWithTimeZone(departureDateTime: DateTime): Long =
        DateTime(
            departureDateTime.get(DateTimeFieldType.year()),
            departureDateTime.get(DateTimeFieldType.monthOfYear()),
            departureDateTime.get(DateTimeFieldType.dayOfMonth()),
            departureDateTime.get(DateTimeFieldType.hourOfDay()),
            departureDateTime.get(DateTimeFieldType.minuteOfHour()),
            DateTimeZone.getDefault()
        ).millis

    private fun getFlightNumber(flight: Flight): String {
        // Uses the operational number, falling back to the marketing number when the operational
        // one is null or empty.
        val flightNumber = if (!flight.operationalFlightNumber.isNullOrEmpty()) {
            flight.operationalFlightNumber
        } else {
            flight.marketingFlightNumber
        }
        // The marketing carrier code is prefixed even to an operational number, so XY and 3456
        // give XY3456. A null code or number is written as the text null.
        return flight.marketingCarrier?.code + flightNumber
    }

}
