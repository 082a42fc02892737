/*
 * Turns a list of FlightInfo journeys into the model for a flight information bottom sheet, one
 * slice per journey in input order. Each slice holds formatted departure and arrival times, the
 * first and last segment airport codes, a day offset and an ordered list of rows. The rows come
 * from one pass over the segments, which can add a connection row, then a departure row, and
 * finally an arrival row after the last segment. The mapper keeps no state, so calls are
 * independent.
 */
package com.quanorex.android.presentation.screens.booking.utils

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.DateFormat
import com.quanorex.android.common.common.utils.extension.DateExtension.TimeFormat
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightItemInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightSliceInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FlightInfo
import java.time.temporal.ChronoUnit

/**
 * Stateless singleton, so every call depends only on its argument and may be made from any caller
 * without setup.
 */
object FlightInfoUIMapper {

    /**
     * An empty list gives a model with no slices. A journey with no segments still gets a slice,
     * but its airport codes become empty strings and its row list is empty.
     */
    fun createFlightInfoUiModel(info: List<FlightInfo>): FlightInfoUiModel =
        FlightInfoUiModel(
            info.map {
                // plusDays counts calendar dates, not elapsed hours. A flight leaving 23:30 on the
                // 1st and landing 06:10 on the 3rd gives 2, while 23:59 to 00:01 gives 1. An
                // arrival date earlier than the departure date gives a negative value.
                FlightSliceInfoUiModel(
                    departureDate = it.departureDateTime
                        .toSelectedFormat(DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                        .asUiText(),
                    departureTime = it.departureDateTime
                        .toSelectedFormat(TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    departureCityCode = UiText.DynamicString(
                        it.segments.firstOrNull()?.departure?.airport?.code.orEmpty()
                    ),
                    arrivalTime = it.arrivalDateTime
                        .toSelectedFormat(TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    arrivalCityCode = UiText.DynamicString(
                        it.segments.lastOrNull()?.arrival?.airport?.code.orEmpty()
                    ),
                    plusDays = ChronoUnit.DAYS.between(
                        it.departureDateTime.toLocalDate(),
                        it.arrivalDateTime.toLocalDate()
                    ).toInt(),
                    stopsNumber = it.stopsNumber,
                    items = buildList {
                        // For segments A and B where only B has waiting time, the rows are A
                        // departure, B connection, B departure, B arrival. Intermediate arrivals
                        // get no row of their own; their arrival time appears only in the
                        // following connection row, so it is not shown when that segment's waiting
                        // time is zero.
                        it.segments.forEachIndexed { index, segment ->
                            // Connection row shown before a segment that has a waiting time
                            if (segment.waitingTime > 0) {
                                // The time comes from the previous segment's arrival. For the
                                // first segment, getOrNull(-1) is null, so the time is an empty
                                // string. The place, operator and duration belong to the current
                                // segment, and the duration is its waiting time rather than a
                                // flight time.
                                add(
                                    FlightItemInfoUiModel(
                                        isStopOver = true,
                                        isDeparture = true,
                                        isArrival = false,
                                        time = it.segments.getOrNull(index - 1)
                                            ?.arrivalDateTime
                                            ?.toSelectedFormat(TimeFormat.HOUR_MINUTE)
                                            .orEmpty().asUiText(),
                                        city =
                                        segment.departure.city.description.asUiText(),
                                        airportCode =
                                        segment.departure.airport.code.asUiText(),
                                        airportDescription =
                                        segment.departure.airport.description.asUiText(),
                                        operatedByCode = segment.flight.operationalCarrier.code.asUiText(),
                                        operatedByName = segment.flight.operationalCarrier.name.asUiText(),
                                        duration = segment.waitingTime,
                                        stopOverType =
                                        if (segment.departure.airport.code != it.segments.getOrNull(
                                                index -
                                                    1
                                            )?.arrival?.airport?.code
                                            ?: segment.departure.airport.code
                                        ) {
                                            // The elvis operator binds tighter than !=, so this
                                            // compares this departure with the previous segment's
                                            // arrival; with no previous segment the code is
                                            // compared with itself and counts as unchanged. An airport change is checked
                                            // before a terminal change, so a terminal change is
                                            // reported only when the airports match. If neither
                                            // differs, the stopover label is used.
                                            UiText.StringResource(R.string.label_airport_change)
                                        } else if (segment.departure.terminal != it.segments.getOrNull(
                                                index -
                                                    1
                                            )?.arrival?.terminal
                                            ?: segment.departure.terminal
                                        ) {
                                            // Reached only when the airports match. The same
                                            // fallback applies here: if the previous arrival
                                            // terminal lookup yields null, this segment's own
                                            // terminal is used, so no terminal change is reported.
                                            UiText.StringResource(R.string.label_terminal_change)
                                        } else {
                                            // Used when both airport and terminal match, and
                                            // always for a connection row on the first segment.
                                            // The comparisons there fall back to the segment's own
                                            // values, so a waiting time on the first segment is
                                            // labelled as a plain stopover.
                                            UiText.StringResource(R.string.label_stopover_at_airport)
                                        }
                                    )
                                )
                            }
                            // Exactly one departure row is added per segment, whether or not a
                            // connection row came before it. The flight number joins
                            // operationalDisclosure and marketingFlightNumber with no separator.
                            // The duration is the segment's own duration. technicalStop is null
                            // unless the segment has a stop. In that case the {{cityDescription}},
                            // {{cityCode}} and {{duration}} placeholders are filled, and a missing
                            // stop duration is formatted as 0.
                            add(
                                FlightItemInfoUiModel(
                                    isStopOver = false,
                                    isArrival = false,
                                    time = segment.departureDateTime
                                        .toSelectedFormat(TimeFormat.HOUR_MINUTE)
                                        .asUiText(),
                                    city =
                                    segment.departure.city.description.asUiText(),
                                    airportCode =
                                    segment.departure.airport.code.asUiText(),
                                    airportDescription =
                                    segment.departure.airport.description.asUiText(),
                                    isDeparture = true,
                                    terminal = segment.departure.terminal.asUiText(),
                                    flightNumber =
                                    (
                                        segment.flight.operationalDisclosure +
                                            segment.flight.marketingFlightNumber
                                        )
                                        .asUiText(),
                                    typeOfPlain =
                                    segment.flight.aircraft.description.asUiText(),
                                    operatedByCode = segment.flight.operationalCarrier.code.asUiText(),
                                    operatedByName = segment.flight.operationalCarrier.name.asUiText(),
                                    duration = segment.duration,
                                    technicalStop = segment.stop?.let { stop ->
                                        UiText.StringReplaceResource(
                                            R.string.label_technical_stop,
                                            listOf(
                                                UiText.StringReplaceResource.ItemToReplace(
                                                    "{{cityDescription}}",
                                                    stop.city.description
                                                ),
                                                UiText.StringReplaceResource.ItemToReplace(
                                                    "{{cityCode}}",
                                                    stop.city.code
                                                ),
                                                UiText.StringReplaceResource.ItemToReplace(
                                                    "{{duration}}",
                                                    DateExtension.getUserFriendlyDuration(
                                                        stop.duration ?: 0
                                                    )
                                                )
                                            )
                                        )
                                    }
                                )
                            )

                            // Only the final segment closes the list with an arrival row. Because
                            // lastIndex is checked inside the loop, an empty segment list adds
                            // nothing.
                            if (index == it.segments.lastIndex) {
                                // The arrival row sets no terminal, flight number, operator or
                                // duration, so those fields take FlightItemInfoUiModel's default
                                // values.
                                add(
                                    FlightItemInfoUiModel(
                                        isStopOver = false,
                                        isDeparture = false,
                                        time = segment.arrivalDateTime
                                            .toSelectedFormat(TimeFormat.HOUR_MINUTE)
                                            .asUiText(),
                                        city =
                                        segment.arrival.city.description.asUiText(),
                                        airportCode =
                                        segment.arrival.airport.code.asUiText(),
                                        airportDescription =
                                        segment.arrival.airport.description.asUiText(),
                                        isArrival = true
                                    )
                                )
                            }
                        }
                    }
                )
            }
        )
}
