/*
 * Turns a list of FlightInfo slices into a FlightInfoUiModel holding one slice model per input
 * slice, in input order. Each slice's segments are walked in order to build a flat timeline of
 * rows: an optional connection row before a segment that has waiting time, a departure row for
 * every segment, and one closing arrival row after the last segment. The slice header takes its
 * times and day offset from the slice itself and its airport codes from the first and last
 * segments. No state is kept between calls.
 */
package com.quanorex.android.features.booking.features.booking.availability.utils

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightItemInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightSliceInfoUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FlightInfo
import java.time.temporal.ChronoUnit

/**
 * Stateless holder of the mapping function, so it is called directly without creating an instance.
 */
object FlightInfoUIMapper {

    /**
     * Rows are appended in display order, so the add calls below must keep their sequence:
     * connection, then departure, then final arrival.
     */
    fun createFlightInfoUiModel(info: List<FlightInfo>): FlightInfoUiModel {
        return FlightInfoUiModel(
            slices = info.map {
                val flightItemInfo = mutableListOf<FlightItemInfoUiModel>()
                // isLastSegment compares against lastIndex, so a one-segment slice gets both its
                // departure row and the closing arrival row.
                it.segments.forEachIndexed { segmentIndex, segment ->
                    val isLastSegment = segmentIndex == it.segments.lastIndex
                    // A connection row is only added when waitingTime is positive; with zero wait
                    // the previous segment's arrival gets no row of its own. Its time is the
                    // previous segment's arrival, and for the first segment getOrNull(-1) is null,
                    // so the time becomes an empty string.
                    if (segment.waitingTime > 0) {
                        flightItemInfo.add(
                            FlightItemInfoUiModel(
                                isArrival = true,
                                isDeparture = true,
                                isStopOver = false,
                                time = it.segments.getOrNull(segmentIndex - 1)?.arrivalDateTime
                                    ?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty().asUiText(),
                                city = segment.departure.city.description.asUiText(),
                                airportCode = segment.departure.airport.code.asUiText(),
                                airportDescription = segment.departure.airport.description.asUiText(),
                                terminal = null,
                                flightNumber = null,
                                typeOfPlain = null,
                                operatedByCode = segment.flight.operationalCarrier.code.asUiText(),
                                operatedByName = segment.flight.operationalCarrier.name.asUiText(),
                                duration = segment.waitingTime,
                                // The connection is between the previous segment's arrival and
                                // this segment's departure.
                                stopOverType = if (segment.departure.airport.code != it.segments.getOrNull(
                                        segmentIndex - 1
                                    )?.arrival?.airport?.code ?: segment.departure.airport.code
                                ) {
                                    // Because ?: binds tighter than !=, a missing previous segment
                                    // compares the code with itself and never counts as an airport
                                    // change. Example: arriving at one airport code and leaving
                                    // from a different one gives the airport-change label.
                                    UiText.StringResource(R.string.label_airport_change)
                                } else {
                                    if (segment.departure.terminal != it.segments.getOrNull(segmentIndex - 1)?.arrival?.terminal
                                            ?: segment.departure.terminal
                                    ) {
                                        // Same airport but a different terminal than the previous
                                        // arrival gives the terminal-change label; equal
                                        // terminals, or no previous segment, fall through to the
                                        // plain stopover label.
                                        UiText.StringResource(R.string.label_terminal_change)
                                    } else {
                                        UiText.StringResource(R.string.label_stopover_at_airport)
                                    }
                                },
                                technicalStop = null
                            )
                        )
                    }
                    // Every segment gets a departure row; its flight number joins
                    // operationalDisclosure and marketingFlightNumber, and duration is the
                    // segment's duration rather than a waiting time. A technical stop line is
                    // built only when segment.stop is present, filling the three placeholders,
                    // with a missing stop duration passed on as 0.
                    flightItemInfo.add(
                        FlightItemInfoUiModel(
                            isArrival = false,
                            isDeparture = true,
                            isStopOver = false,
                            time = segment.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                .asUiText(),
                            city = segment.departure.city.description.asUiText(),
                            airportCode = segment.departure.airport.code.asUiText(),
                            airportDescription = segment.departure.airport.description.asUiText(),
                            terminal = segment.departure.terminal.asUiText(),
                            flightNumber = (segment.flight.operationalDisclosure + segment.flight.marketingFlightNumber)
                                .asUiText(),
                            typeOfPlain = segment.flight.aircraft.description.asUiText(),
                            operatedByCode = segment.flight.operationalCarrier.code.asUiText(),
                            operatedByName = segment.flight.operationalCarrier.name.asUiText(),
                            duration = segment.duration,
                            stopOverType = null,
                            technicalStop = segment.stop?.let { stopModel ->
                                UiText.StringReplaceResource(
                                    R.string.label_technical_stop,
                                    listOf(
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{cityDescription}}",
                                            stopModel.city.description
                                        ),
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{cityCode}}",
                                            stopModel.city.code
                                        ),
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{duration}}",
                                            DateExtension.getUserFriendlyDuration(
                                                stopModel.duration ?: 0
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    )
                    // The closing row describes the last segment's arrival and is flagged as a
                    // stop-over with both departure and arrival flags false; fields not passed
                    // take FlightItemInfoUiModel's defaults.
                    if (isLastSegment) {
                        flightItemInfo.add(
                            FlightItemInfoUiModel(
                                isArrival = false,
                                isDeparture = false,
                                isStopOver = true,
                                time = segment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    .asUiText(),
                                city = segment.arrival.city.description.asUiText(),
                                airportCode = segment.arrival.airport.code.asUiText(),
                                airportDescription = segment.arrival.airport.description.asUiText()
                            )
                        )
                    }
                }
                // plusDays counts calendar-date changes, not elapsed 24-hour periods: departing
                // 22:30 on one day and arriving 06:10 the next gives 1. A slice with no segments
                // yields empty airport codes and an empty item list.
                FlightSliceInfoUiModel(
                    departureDate = it.departureDateTime.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                        .asUiText(),
                    departureTime = it.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    departureCityCode = UiText.DynamicString(
                        it.segments.firstOrNull()?.departure?.airport?.code.orEmpty()
                    ),
                    arrivalTime = it.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    arrivalCityCode = UiText.DynamicString(
                        it.segments.lastOrNull()?.arrival?.airport?.code.orEmpty()
                    ),
                    plusDays = ChronoUnit.DAYS.between(
                        it.departureDateTime.toLocalDate(), it.arrivalDateTime.toLocalDate()
                    ).toInt(),
                    stopsNumber = it.stopsNumber,
                    items = flightItemInfo
                )
            }
        )
    }
}
