/*
 * Draws one flight segment as a vertical column of airport rows built with FlightInfoAirportItem.
 * The departure row always comes from the current segment. A stopover row for the current arrival
 * follows when hasStopOver is set. A closing arrival row is added only when nextSegment is null.
 * The stopover row reads the next segment's departure to choose its label and to work out the
 * connection time.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.common.entities.common.SegmentModel
import com.quanorex.android.presentation.R
import java.time.Duration

/**
 * isFirstAirport is forwarded only to the departure row; the stopover and closing rows never
 * receive it.
 */
@Composable
fun FlightInfoSegmentItem(
    modifier: Modifier = Modifier,
    currentSegment: SegmentModel,
    nextSegment: SegmentModel?,
    isFirstAirport: Boolean,
    hasStopOver: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flight number joins operationalDisclosure and marketingFlightNumber with no
        // separator, and duration is the segment's own value, passed unchanged.
        FlightInfoAirportItem(
            isStopOver = false,
            isFirstAirport = isFirstAirport,
            isLastAirport = false,
            city = currentSegment.departure.city.description,
            airportCode = currentSegment.departure.airport.code,
            time = currentSegment.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
            airportDescription = currentSegment.departure.airport.description,
            terminal = currentSegment.departure.terminal,
            flightNumber = "${currentSegment.flight.operationalDisclosure}${currentSegment.flight.marketingFlightNumber}",
            typeOfPlain = currentSegment.flight.aircraft.description,
            operatedBy = currentSegment.flight.operationalCarrier,
            duration = currentSegment.duration
        )
        if (hasStopOver) {
            val cityNameArrival = currentSegment.arrival.city.description
            val airportCodeArrival = currentSegment.arrival.airport.code
            val hourToShow = currentSegment.arrivalDateTime
                .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
            val airportName = currentSegment.arrival.airport.description
            // The stopover label tells whether the connection changes airport, terminal or neither
            val labelToShow =
                if (airportCodeArrival != nextSegment?.departure?.airport?.code) {
                    stringResource(id = R.string.label_airport_change)
                } else {
                    // Terminals are compared with !=, so two null terminals count as equal and
                    // give the plain stopover label.
                    if (currentSegment.arrival.terminal != nextSegment?.departure?.terminal) {
                        stringResource(id = R.string.label_terminal_change)
                    } else {
                        stringResource(id = R.string.label_stopover_at_airport)
                    }
                }
            // The layover is the whole minutes between this arrival and the next departure,
            // truncated by toMinutes; an arrival at 10:15 and a next departure at 11:50 give 95.
            FlightInfoAirportItem(
                isStopOver = true,
                isLastAirport = false,
                stopOverType = labelToShow,
                city = cityNameArrival,
                airportCode = airportCodeArrival,
                time = hourToShow,
                airportDescription = airportName,
                duration = Duration.between(
                    currentSegment.arrivalDateTime,
                    nextSegment?.departureDateTime
                ).toMinutes().toInt()
            )
        }
        // Only a segment with no successor draws the destination row, which gets empty flight
        // fields and a null carrier and duration.
        if (nextSegment == null) {
            FlightInfoAirportItem(
                isStopOver = false,
                isLastAirport = true,
                stopOverType = "",
                city = currentSegment.arrival.city.description,
                airportCode = currentSegment.arrival.airport.code,
                time = currentSegment.arrivalDateTime
                    .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                airportDescription = currentSegment.arrival.airport.description,
                terminal = currentSegment.arrival.terminal,
                flightNumber = "",
                typeOfPlain = "",
                operatedBy = null,
                duration = null
            )
        }
    }
}
