/*
 * Renders a flight segment card: a thin red rule on top, a title row with flight number, date,
 * carrier name and carrier logo, and a departure/arrival row with hours, airport codes and city
 * names on either side of a plane icon. FlightSegmentContent turns every UiText in the model into
 * a String with asComposableString, then passes only plain strings down to the private title and
 * info composables, which never see the model. DepartureArrivalInfoSegment uses
 * AirportsInfoSegment for both ends, mirrored through alignment arguments. Only the arrival side
 * gets the optional plus-days text. All shown text is uppercased except the carrier name, which
 * goes through StringUtils.capitalizedAllWords.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Deprecated("Enviado a core ui  como SegmentCard")
@Composable
fun FlightSegmentContent(
    flightSegmentModel: FlightSegmentModel
) {
    // The white background covers both the red separator and the padded content below it.
    Column(modifier = Modifier.background(ibColorWhite)) {
        LineSeparator(
            color = ibColorPrimaryRed500,
            height = dimenTiny
        )
        // Padding is applied only to this inner column, so the separator above spans the card's
        // full width.
        Column(
            modifier = Modifier.padding(
                horizontal = spacingSemiLarge,
                vertical = spacingSemiLarge
            )
        ) {
            // Each title value is resolved from the model's flightDetail here. The title
            // composable receives finished strings plus the drawable id for the logo.
            FlightSegmentTitle(
                modifier = Modifier.padding(bottom = spacingRegular),
                flightNumber = flightSegmentModel.flightDetail.flightNumber,
                flightDate = flightSegmentModel.flightDetail.flightDate.asComposableString(),
                carrierName = flightSegmentModel.flightDetail.carrierName.asComposableString(),
                carrierIcon = flightSegmentModel.flightDetail.carrierIcon
            )
            // The safe call keeps a missing plusDays as null instead of a resolved string. Null
            // tells AirportsInfoSegment to show the arrival hour without a suffix.
            val plusDays = flightSegmentModel.segmentInfoModel.arrival.plusDays?.asComposableString()
            DepartureArrivalInfoSegment(
                departureHour = flightSegmentModel.segmentInfoModel.departure.hour.asComposableString(),
                arrivalHour = flightSegmentModel.segmentInfoModel.arrival.hour.asComposableString(),
                departureAirportCode = flightSegmentModel.segmentInfoModel.departure.airportCode.asComposableString(),
                arrivalAirportCode = flightSegmentModel.segmentInfoModel.arrival.airportCode.asComposableString(),
                departureCityName = flightSegmentModel.segmentInfoModel.departure.airportCityName.asComposableString(),
                arrivalCityName = flightSegmentModel.segmentInfoModel.arrival.airportCityName.asComposableString(),
                plusDays = plusDays
            )
        }
    }
}

@Deprecated("core ui -> SegmentFlightDetail")
@Composable
private fun FlightSegmentTitle(
    modifier: Modifier = Modifier,
    flightNumber: String,
    flightDate: String,
    carrierName: String,
    carrierIcon: Int
) {
    // The three children have weights 1, 0.7 and 1, out of 2.7 in total. The flight number and the
    // carrier block each get about 37% of the width, and the date gets about 26%, centred between
    // them.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = flightNumber.uppercase(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = labelSmall
        )
        Text(
            text = flightDate.uppercase(),
            modifier = Modifier.weight(.7f),
            textAlign = TextAlign.Center,
            style = labelSmall
        )
        // The nested row right-aligns the carrier name and logo together inside their weighted
        // third, so the logo stays right next to the name.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The carrier name is the only title text that is not uppercased. It is passed through
            // StringUtils.capitalizedAllWords instead.
            Text(
                text = StringUtils.capitalizedAllWords(carrierName),
                textAlign = TextAlign.End,
                style = labelSmall
            )
            // The logo is drawn as a 16dp square with a 2dp gap after the name. A null
            // contentDescription means accessibility services get no label for it.
            Image(
                painter = painterResource(id = carrierIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .defaultMinSize(minWidth = 16.dp)
                    .size(16.dp)
            )
        }
    }
}

@Deprecated("core ui -> SegmentInfo")
@Composable
private fun DepartureArrivalInfoSegment(
    departureHour: String,
    arrivalHour: String,
    departureAirportCode: String,
    arrivalAirportCode: String,
    departureCityName: String,
    arrivalCityName: String,
    plusDays: String? = null
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Setting the height to IntrinsicSize.Max makes the row as tall as its tallest column.
        // This lets the middle box use fillMaxHeight and centre the plane vertically between the
        // two airport blocks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            AirportsInfoSegment(
                modifier = Modifier.weight(1f),
                infoAlignment = Alignment.Start,
                hour = departureHour,
                airportCode = departureAirportCode,
                airportCityName = departureCityName,
                textAlign = TextAlign.Start,
            )
            // With weights 1, 0.3 and 1, the plane column gets 0.3/2.3, about 13% of the row. The
            // airport blocks split the rest evenly.
            Box(
                modifier = Modifier
                    .weight(.3f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_plane_red),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The arrival block mirrors the departure block through End alignment and end-aligned
            // text, and it is the only side that receives plusDays.
            AirportsInfoSegment(
                modifier = Modifier.weight(1f),
                infoAlignment = Alignment.End,
                hour = arrivalHour,
                airportCode = arrivalAirportCode,
                airportCityName = arrivalCityName,
                textAlign = TextAlign.End,
                plusDays = plusDays
            )
        }
    }
}

@Deprecated("core ui -> SegmentAirportDetail")
@Composable
private fun AirportsInfoSegment(
    modifier: Modifier = Modifier,
    infoAlignment: Alignment.Horizontal,
    hour: String,
    airportCode: String,
    airportCityName: String,
    textAlign: TextAlign,
    plusDays: String? = null
) {
    // infoAlignment positions each line within the column, while textAlign aligns the wrapped
    // lines inside each Text. Both are needed so long city names stay flush with the correct edge.
    Column(
        modifier = modifier,
        horizontalAlignment = infoAlignment
    ) {
        // When plusDays is present, it is joined to the hour with a single space. For example,
        // hour "11:00" with plusDays "+1" shows "11:00 +1". A null plusDays shows the hour alone.
        Text(
            text = if (plusDays != null) {
                "${hour.uppercase()} ${plusDays.uppercase()}"
            } else {
                hour.uppercase()
            },
            textAlign = textAlign,
            style = bodySmall
        )
        // The airport code uses the larger headline style, so it is the most prominent line in
        // each block.
        Text(
            text = airportCode.uppercase(),
            textAlign = textAlign,
            style = headlineBig
        )
        Text(
            text = airportCityName.uppercase(),
            textAlign = textAlign,
            style = bodySmall
        )
    }
}

/**
 * The preview passes no plusDays and a null waitingTimeInfo, so the arrival hour renders without a
 * suffix. The long arrival city name shows how the end-aligned column wraps text.
 */
@Composable
@Preview
private fun FlightSegmentContentPreview() {
    FlightSegmentContent(
        FlightSegmentModel(
            segmentId = "1",
            flightDetail = SegmentFlightDetailModel(
                flightNumber = "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                carrierIcon = com.quanorex.android.common.common.R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("MALLORCA")
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                ),
                waitingTimeInfo = null
            )
        )
    )
}
