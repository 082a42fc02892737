/*
 * Turns a list of domain FlightInfo into a FlightInfoUiModel for the flight-info bottom sheet.
 * Each FlightInfo becomes one slice, and that slice's segments become an ordered timeline of
 * FlightItemInfoUiModel rows. For each segment, a stopover row comes first when its waiting time
 * is positive, then a departure row follows; after the last segment comes one arrival row. Summary
 * fields such as dates, first and last airport codes and the day offset are read from the slice
 * itself. The object keeps no state, and every call builds new lists.
 */
package com.quanorex.android.common.features.utis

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

object FlightInfoUIMapper {
    /**
     * Row order example: a slice with segments A and B, where B has waitingTime 90, yields
     * [departure A, stopover before B, departure B, arrival B], four rows in all. A slice with no
     * segments gets an empty item list and empty airport codes.
     */
    fun createFlightInfoUiModel(info: List<FlightInfo>): FlightInfoUiModel {
        return FlightInfoUiModel(
            slices = info.map { slice ->
                val itemInfo = mutableListOf<FlightItemInfoUiModel>()
                // The index is kept so that getOrNull(index - 1) can read the previous segment's
                // arrival. On the first segment that lookup is null rather than out of bounds.
                slice.segments.forEachIndexed { index, item ->
                    val isLastItem = index == slice.segments.lastIndex
                    // The stopover row goes before this segment's departure row. Its time is the
                    // previous segment's arrival time, which is empty on the first segment. A
                    // waiting time of zero or less adds no stopover row.
                    if (item.waitingTime > 0) {
                        itemInfo.add(
                            FlightItemInfoUiModel(
                                isStopOver = true,
                                isDeparture = true,
                                isArrival = false,
                                time = slice.segments.getOrNull(index - 1)?.arrivalDateTime?.toSelectedFormat(
                                    TimeFormat.HOUR_MINUTE
                                ).orEmpty().asUiText(),
                                city = item.departure.city.description.asUiText(),
                                airportCode = item.departure.airport.code.asUiText(),
                                airportDescription = item.departure.airport.description.asUiText(),
                                terminal = null,
                                flightNumber = null,
                                typeOfPlain = null,
                                operatedByCode = item.flight.operationalCarrier.code.asUiText(),
                                operatedByName = item.flight.operationalCarrier.name.asUiText(),
                                duration = item.waitingTime,
                                stopOverType = when {
                                    // Elvis binds tighter than !=, so this compares this segment's
                                    // departure airport with the previous segment's arrival airport.
                                    // With no previous segment it compares the code with itself, so
                                    // the check is false. An airport change takes precedence over
                                    // a terminal change.
                                    item.departure.airport.code != slice.segments.getOrNull(index - 1)?.arrival?.airport?.code
                                        ?: item.departure.airport.code ->
                                        UiText.StringResource(R.string.label_airport_change)

                                    // This check is reached only when the airports match, and it
                                    // uses the same Elvis pattern for terminals. For example,
                                    // arriving at T1 and leaving from T2 at the same airport gives
                                    // a terminal change. With no previous segment, the terminal is
                                    // compared with itself, so the label falls back to the plain
                                    // stopover text.
                                    item.departure.terminal != slice.segments.getOrNull(index - 1)?.arrival?.terminal
                                        ?: item.departure.terminal ->
                                        UiText.StringResource(R.string.label_terminal_change)

                                    else -> UiText.StringResource(R.string.label_stopover_at_airport)
                                },
                                technicalStop = null
                            )
                        )
                    }
                    // Every segment gets a departure row. The flight number joins
                    // operationalDisclosure and marketingFlightNumber with no separator, and
                    // duration is the segment's own flight time, not the waiting time.
                    itemInfo.add(
                        FlightItemInfoUiModel(
                            isStopOver = false,
                            isDeparture = true,
                            isArrival = false,
                            time = item.departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE)
                                .asUiText(),
                            city = item.departure.city.description.asUiText(),
                            airportCode = item.departure.airport.code.asUiText(),
                            airportDescription = item.departure.airport.description.asUiText(),
                            terminal = item.departure.terminal.asUiText(),
                            flightNumber = (item.flight.operationalDisclosure + item.flight.marketingFlightNumber).asUiText(),
                            typeOfPlain = item.flight.aircraft.description.asUiText(),
                            operatedByCode = item.flight.operationalCarrier.code.asUiText(),
                            operatedByName = item.flight.operationalCarrier.name.asUiText(),
                            duration = item.duration,
                            stopOverType = null,
                            technicalStop = item.stop?.let {
                                // The three placeholders are filled from the technical stop. A
                                // missing stop duration is formatted as 0 rather than dropping the
                                // label.
                                UiText.StringReplaceResource(
                                    resId = R.string.label_technical_stop,
                                    listOf(
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{cityDescription}}", it.city.description
                                        ),
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{cityCode}}", it.city.code
                                        ),
                                        UiText.StringReplaceResource.ItemToReplace(
                                            "{{duration}}",
                                            DateExtension.getUserFriendlyDuration(it.duration ?: 0)
                                        )
                                    )
                                )
                            }
                        )
                    )
                    // Intermediate segments get no arrival row of their own. Their arrival time
                    // appears only as the time of the next segment's stopover row, and only when
                    // that segment's waitingTime is positive.
                    if (isLastItem) {
                        itemInfo.add(
                            FlightItemInfoUiModel(
                                isStopOver = false,
                                isDeparture = false,
                                isArrival = true,
                                time = item.arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE)
                                    .asUiText(),
                                city = item.arrival.city.description.asUiText(),
                                airportCode = item.arrival.airport.code.asUiText(),
                                airportDescription = item.arrival.airport.description.asUiText()
                            )
                        )
                    }
                }
                // The header times come from the slice's own date-times, not from its segments.
                // plusDays counts calendar dates, not 24-hour spans. For example, leaving at 23:30
                // on the 1st and arriving at 06:10 on the 3rd gives 2, and leaving at 23:30 and
                // landing at 00:20 the next day gives 1.
                FlightSliceInfoUiModel(
                    departureDate = slice.departureDateTime.toSelectedFormat(DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                        .asUiText(),
                    departureTime = slice.departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    departureCityCode = UiText.DynamicString(
                        slice.segments.firstOrNull()?.departure?.airport?.code.orEmpty()
                    ),
                    arrivalTime = slice.arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    arrivalCityCode = UiText.DynamicString(
                        slice.segments.lastOrNull()?.arrival?.airport?.code.orEmpty()
                    ),
                    // Number of calendar days between departure and arrival
                    plusDays = ChronoUnit.DAYS.between(
                        slice.departureDateTime.toLocalDate(),
                        slice.arrivalDateTime.toLocalDate()
                    ).toInt(),
                    stopsNumber = slice.stopsNumber,
                    items = itemInfo
                )
            }
        )
    }
}
