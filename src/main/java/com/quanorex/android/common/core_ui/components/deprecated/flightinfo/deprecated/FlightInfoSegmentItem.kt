/*
 * Draws one flight segment as a column of up to three airport rows, each a FlightInfoAirportItem:
 * the departure row always, a stopover row when hasStopOver is set, and a closing arrival row only
 * when there is no next segment. The caller passes the following segment so the stopover row can
 * compare airports, terminals and times across the connection.
 */
package com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.common.SegmentModel
import java.time.Duration

/**
 * isFirstAirport reaches only the departure row. hasStopOver and a null nextSegment decide which
 * of the later rows appear.
 */
@Composable
@Deprecated(
    """This needs to update to avoid using domain models""",
)
internal fun FlightInfoSegmentItem(
    modifier: Modifier = Modifier,
    currentSegment: SegmentModel,
    nextSegment: SegmentModel?,
    isFirstAirport: Boolean,
    hasStopOver: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Departure row. The flight number joins operationalDisclosure and marketingFlightNumber
        // with no separator, and duration is the segment's own duration.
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
            duration = currentSegment.duration,
        )

        if (hasStopOver) {
            // Stopover row at this segment's arrival. The label checks the airport code first,
            // then the terminal. With the same code, arrival terminal 1 and next departure
            // terminal 2, it shows the terminal-change label. Only a matching code and terminal
            // give the plain stopover label. Duration is the whole minutes from this arrival to
            // the next departure: 10:00 to 11:30 gives 90.
            FlightInfoAirportItem(
                isStopOver = true,
                isLastAirport = false,
                stopOverType = if (currentSegment.arrival.airport.code != nextSegment?.departure?.airport?.code) {
                    stringResource(R.string.label_airport_change)
                } else {
                    if (currentSegment.arrival.terminal != nextSegment?.departure?.terminal) {
                        stringResource(R.string.label_terminal_change)
                    } else {
                        stringResource(R.string.label_stopover_at_airport)
                    }
                },
                city = currentSegment.arrival.city.description,
                airportCode = currentSegment.arrival.airport.code,
                time = currentSegment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                airportDescription = currentSegment.arrival.airport.description,
                duration = Duration.between(
                    currentSegment.arrivalDateTime,
                    nextSegment?.departureDateTime,
                )
                    .toMinutes()
                    .toInt(),
            )
        }

        // Final arrival row, shown only for the last segment. It is marked isLastAirport and
        // leaves flight number, aircraft, carrier and duration blank or null.
        if (nextSegment == null) {
            FlightInfoAirportItem(
                isStopOver = false,
                isLastAirport = true,
                stopOverType = "",
                city = currentSegment.arrival.city.description,
                airportCode = currentSegment.arrival.airport.code,
                time = currentSegment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                airportDescription = currentSegment.arrival.airport.description,
                terminal = currentSegment.arrival.terminal,
                flightNumber = "",
                typeOfPlain = "",
                operatedBy = null,
                duration = null,
            )
        }
    }
}
