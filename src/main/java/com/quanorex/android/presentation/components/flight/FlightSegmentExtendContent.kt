/*
 * Renders a flight segment card on a white background, with an optional block of extra details
 * below it. FlightSegmentExtend first draws the base segment through FlightSegmentContent. When
 * the model's flightExtend is non-null, it passes that value to FlightSegmentDetailContent. That
 * function stacks four things: a passenger and duration row, a separator, the airport rows,
 * another separator, and a fare row. The fare click callback goes unchanged from the public entry
 * point down to the arrow image in FareInfo. Two sample models at the top feed the preview.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.recommendeddestinations.getUserFriendlyDurationFlight

/**
 * Sample extended details that the preview passes as flightExtend. Its duration of 80 is not shown
 * as is: getUserFriendlyDurationFlight formats it before display.
 */
val flightExtendMock = FlightSegmentDetailsModel(
    passengerNumber = 1,
    duration = 80,
    airport = AirportModel(
        originAirportName = "Barajas",
        originAirportCode = "MAD",
        destinationAirportName = "Malaga",
        destinationAirportCode = "AGP",
        terminal = "Terminal 4",
        aircraft = "A320",
        cabinClass = "Turista"
    ),
    fare = "Básica"
)

/**
 * Sample base segment for the preview. Its texts are wrapped in UiText.DynamicString, so they
 * display literally, and waitingTimeInfo is null.
 */
val flightMock = FlightSegmentModel(
    segmentId = "1",
    flightDetail = SegmentFlightDetailModel(
        flightNumber = "IB3333",
        flightDate = UiText.DynamicString("sab, 31 ago"),
        carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
        carrierIcon = R.drawable.ic_iberia_logo
    ),
    segmentInfoModel = SegmentInfoModel(
        departure = SegmentAirportDetailModel(
            hour = UiText.DynamicString("18:00"),
            airportCode = UiText.DynamicString("PMI"),
            airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA")
        ),
        arrival = SegmentAirportDetailModel(
            hour = UiText.DynamicString("11:00"),
            airportCode = UiText.DynamicString("MAD"),
            airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
        ),
        waitingTimeInfo = null
    )
)

@Preview
@Composable
fun FlightSegmentExtendPreview() {
    // The trailing empty lambda is the onClickFare handler, so tapping the fare arrow in the
    // preview does nothing.
    FlightSegmentExtend(
        FlightSegmentExtendModel(
            flight = flightMock,
            flightExtend = flightExtendMock
        )
    ) {}
}

@Composable
@Deprecated("Move to coreUi -> FlightSliceCompleteInfoCard")
fun FlightSegmentExtend(
    flight: FlightSegmentExtendModel,
    onClickFare: () -> Unit
) {
    // The bottom padding belongs to this Column, so the card keeps a strip of spacingSemiLarge
    // white space even when no detail block is drawn.
    Column(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(bottom = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlightSegmentContent(flightSegmentModel = flight.flight)
        // A null flightExtend hides the whole detail block, fare row included, so onClickFare is
        // then attached to nothing on screen.
        flight.flightExtend?.let {
            FlightSegmentDetailContent(
                model = it,
                onClickFare = onClickFare
            )
        }
    }
}

@Composable
private fun FlightSegmentDetailContent(
    model: FlightSegmentDetailsModel,
    onClickFare: () -> Unit
) {
    // This function emits its rows without a container of its own, so they stack vertically only
    // because the caller places them inside its Column.
    PassengersAndTimeInfo(
        passengerNumber = model.passengerNumber,
        duration = getUserFriendlyDurationFlight(model.duration)
    )
    LineSeparatorInfo()
    AirportInfo(airport = model.airport)
    LineSeparatorInfo()
    FareInfo(fare = model.fare, onClick = onClickFare)
}

@Composable
fun FareInfo(
    fare: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = fare,
            style = headlineMedium.copy(lineHeight = fontSize3XL)
        )
        // Only the arrow image reacts to taps, not the whole row. Because contentDescription is
        // null, screen readers get no label for it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_up),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}

@Composable
private fun LineSeparatorInfo() {
    // Large padding on all four sides gives each separator equal white space above and below it,
    // within the card's margins.
    Box(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(horizontal = spacingLarge, vertical = spacingLarge),
        contentAlignment = Alignment.TopStart
    ) {
        LineSeparator()
    }
}

@Composable
private fun AirportInfo(
    airport: AirportModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title joins the uppercased localized label with the origin code. For the sample it
        // reads "<LABEL> - MAD:", and the value reads "Barajas (MAD)".
        RowInfo(
            title = "${stringResource(id = R.string.label_airport).uppercase()} - ${airport.originAirportCode}:",
            value = "${airport.originAirportName} (${airport.originAirportCode})"
        )
        RowInfo(
            title = "${stringResource(id = R.string.label_terminal).uppercase()}:",
            value = airport.terminal
        )
        // Unlike the other three titles, this one has no colon appended in code.
        RowInfo(
            title = "${stringResource(id = R.string.label_cabin_colon).uppercase()}",
            value = airport.cabinClass
        )
        RowInfo(
            title = "${stringResource(id = R.string.label_airport).uppercase()} - ${airport.destinationAirportCode}:",
            value = "${airport.destinationAirportName} (${airport.destinationAirportCode})"
        )
    }
}

@Composable
private fun RowInfo(
    title: String,
    value: String
) {
    // The title Text is measured first at its natural width. The value then fills the width that
    // is left and aligns right, so a long title shrinks the space the value can wrap in.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = title, style = bodySmall)
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            style = bodySmall,
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun PassengersAndTimeInfo(
    passengerNumber: Int,
    duration: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_pax_adult),
            contentDescription = null
        )
        // Shows the passenger count after an "X", giving "X 1" for the sample.
        Text(text = "X $passengerNumber", style = bodySmall)
        // The "{{n}}" placeholder in the localized template is replaced by the formatted duration
        // before uppercasing, so the duration is uppercased as well. A template without "{{n}}" is
        // shown unchanged apart from its letter case.
        Text(
            text = stringResource(R.string.label_flight_duration)
                .replace("{{n}}", duration)
                .uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = bodySmall,
            textAlign = TextAlign.End
        )
    }
}
