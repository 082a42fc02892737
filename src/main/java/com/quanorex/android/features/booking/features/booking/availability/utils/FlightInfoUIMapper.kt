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

object FlightInfoUIMapper {

    /**
     * Builds one slice per FlightInfo, in input order. Each slice's rows run: an optional
     * connection row, then a departure row for every segment, then one closing arrival row.
     */
    fun createFlightInfoUiModel(info: List<FlightInfo>): FlightInfoUiModel {
        return FlightInfoUiModel(
            flightSliceInfo = info.map {
                val flightItemInfo = mutableListOf<FlightItemInfoUiModel>()
                it.segments.forEachIndexed { segmentIndex, segment ->
                    val isLastSegment = segmentIndex == it.segments.lastIndex
                    // A connection row goes before a segment only when its waiting time is
                    // positive. Its time is the previous segment's arrival. For the first segment,
                    // getOrNull(-1) is null, so the time is empty.
                    if (segment.waitingTime > 0) {
                        flightItemInfo.add(
                            FlightItemInfoUiModel(
                                isArrival = true,
                                isDeparture = true,
                                isWaitingTime = false,
                                time = it.segments.getOrNull(segmentIndex - 1)?.arrivalDateTime
                                    ?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty().asUiText(),
                                city = segment.departure.city.description.asUiText(),
                                cityCode = segment.departure.airport.code.asUiText(),
                                airportName = segment.departure.airport.name.asUiText(),
                                terminal = null,
                                airplaneCode = null,
                                airplaneName = null,
                                disclosure = segment.flight.operationalCarrier.code.asUiText(),
                                disclosureCodeShare = segment.flight.operationalCarrier.name.asUiText(),
                                duration = segment.waitingTime,
                                extraInfo = if (segment.arrival.airport.code != it.segments.getOrNull(
                                        segmentIndex + 1
                                    )?.departure?.airport?.code ?: segment.arrival.airport.code
                                ) {
                                    UiText.StringResource(R.string.label_airport_change)
                                } else {
                                    if (segment.arrival.terminal != it.segments.getOrNull(segmentIndex + 1)?.departure?.terminal
                                            ?: segment.arrival.terminal
                                    ) {
                                        UiText.StringResource(R.string.label_terminal_change)
                                    } else {
                                        UiText.StringResource(R.string.label_stopover_at_airport)
                                    }
                                },
                                stopOverInfo = null
                            )
                        )
                    }
                    // Every segment gets a departure row. The airplane code concatenates
                    // disclosure and flight number, e.g. "IB" + "3100" gives "IB3100".
                    flightItemInfo.add(
                        FlightItemInfoUiModel(
                            isArrival = false,
                            isDeparture = true,
                            isWaitingTime = false,
                            time = segment.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                .asUiText(),
                            city = segment.departure.city.description.asUiText(),
                            cityCode = segment.departure.airport.code.asUiText(),
                            airportName = segment.departure.airport.name.asUiText(),
                            terminal = segment.departure.terminal.asUiText(),
                            airplaneCode = (segment.flight.operationalDisclosure + segment.flight.marketingFlightNumber)
                                .asUiText(),
                            airplaneName = segment.flight.aircraft.description.asUiText(),
                            disclosure = segment.flight.operationalCarrier.code.asUiText(),
                            disclosureCodeShare = segment.flight.operationalCarrier.name.asUiText(),
                            duration = segment.duration,
                            extraInfo = null,
                            stopOverInfo = segment.stop?.let { stopModel ->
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
                    // Only the last segment gets a closing row. Fields not passed here take their
                    // declared defaults.
                    if (isLastSegment) {
                        flightItemInfo.add(
                            FlightItemInfoUiModel(
                                isArrival = false,
                                isDeparture = false,
                                isWaitingTime = true,
                                time = segment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    .asUiText(),
                                city = segment.arrival.city.description.asUiText(),
                                cityCode = segment.arrival.airport.code.asUiText(),
                                airportName = segment.arrival.airport.name.asUiText()
                            )
                        )
                    }
                }
                // Slice times come from FlightInfo itself, not from its segments. With no
                // segments, both airport codes are empty.
                FlightSliceInfoUiModel(
                    departureDate = it.departureDateTime.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
                        .asUiText(),
                    departureTime = it.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    departureAirPortCode = UiText.DynamicString(
                        it.segments.firstOrNull()?.departure?.airport?.code.orEmpty()
                    ),
                    arrivalTime = it.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                        .asUiText(),
                    arrivalAirPortCode = UiText.DynamicString(
                        it.segments.lastOrNull()?.arrival?.airport?.code.orEmpty()
                    ),
                    arrivalDay = ChronoUnit.DAYS.between(
                        it.departureDateTime.toLocalDate(), it.arrivalDateTime.toLocalDate()
                    ).toInt(),
                    stopOversInfo = it.stopsNumber,
                    itemsInfo = flightItemInfo
                )
            }
        )
    }
}
