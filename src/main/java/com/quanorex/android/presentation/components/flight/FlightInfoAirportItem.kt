/*
 * Renders one airport stop of a flight itinerary as a three-column Compose row: airport code and
 * time on the left, a red timeline marker in the middle, and a detail column on the right.
 * FlightInfoAirportItem lays out the row and hands the detail fields to the private
 * SegmentItemDetail. SegmentItemDetail shows either a stopover view (wait time and stopover type)
 * or a flight-leg view (terminal, flight number and aircraft, operating carrier, duration). The
 * first, last and stopover flags set the marker's size and connector line, and the stopover flag
 * also picks the detail view.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.CircleShape
import com.quanorex.android.presentation.components.misc.VerticalDashLineSeparator
import com.quanorex.android.presentation.components.misc.VerticalLine
import com.quanorex.android.presentation.screens.recommendeddestinations.getUserFriendlyDurationFlight
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimen2XLarge
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.fontSize2XL
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingNone
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.titleMedium
import com.quanorex.android.presentation.utils.DrawableUtils

/**
 * The expression body uses `with(Modifier)`, so bare calls such as fillMaxHeight() or padding()
 * start from an empty Modifier. The caller's modifier goes only on the outer Row. duration has no
 * default, so every caller must pass it, even as null.
 */
@Composable
fun FlightInfoAirportItem(
    modifier: Modifier = Modifier,
    isStopOver: Boolean = false,
    isFirstAirport: Boolean = false,
    isLastAirport: Boolean = false,
    stopOverType: String = "",
    city: String = "",
    airportCode: String = "",
    time: String =  "",
    airportDescription: String = "",
    terminal: String = "",
    flightNumber: String = "",
    typeOfPlain: String = "",
    operatedBy: Carrier? = null,
    duration: Int?
) = with(Modifier) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight columns,
    // and the connector line in the middle one, stretch to the detail text. Weights 1 : 0.5 : 4
    // split the width in 5.5 parts. On a 360dp row that gives about 65, 33 and 262dp, leaving out
    // the start paddings.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top
    ) {

        // Codes and times are end-aligned, so they sit flush against the timeline column.
        Column(
            modifier = fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(text = airportCode, style = headlineMedium.copy(fontSize = fontSize2XL))
            Text(
                text = time,
                modifier = padding(top = spacingMedium),
                textAlign = TextAlign.End,
                style = titleMedium.copy(
                    fontWeight = FontWeight.Medium
                )
            )
        }


        Column(
            modifier = fillMaxHeight().weight(0.5f).padding(start = spacingSemiLarge, top = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first and last airports get the larger dot (dimenMedium). Stopovers and other
            // points get dimenSmall.
            CircleShape(
                modifier = padding(bottom = spacingMedium),
                size = if (isLastAirport || isFirstAirport) dimenMedium else dimenSmall,
                color = ibColorPrimaryRed500
            )

            // A stopover draws a dashed connector, and that wins even if isLastAirport is also
            // set. Any other airport gets a solid line, except the last one, which gets no line
            // because nothing follows it.
            if (isStopOver)
                VerticalDashLineSeparator(width = dimenTiny, dash = dimenTiny, color = ibColorPrimaryRed500)
            else if (!isLastAirport)
                VerticalLine(color = ibColorPrimaryRed500)

        }

        // The bottom padding lengthens the detail column. Through the intrinsic height, it also
        // lengthens the connector line, which fills the gap down to the next item.
        SegmentItemDetail(
            modifier = fillMaxHeight().weight(4f).padding(start = spacingSemiLarge, bottom = dimen2XLarge),
            isStopOver = isStopOver,
            city = city,
            airportDescription = airportDescription,
            stopOverType = stopOverType,
            terminal = terminal,
            flightNumber = flightNumber,
            typeOfPlain = typeOfPlain,
            operatedBy = operatedBy,
            duration = duration
        )


    }
}


/**
 * Shares the with(Modifier) receiver trick with FlightInfoAirportItem. The modifier passed in
 * already carries the weight and paddings from the parent row.
 */
@Composable
private fun SegmentItemDetail(
    modifier: Modifier = Modifier,
    isStopOver: Boolean,
    city: String,
    airportDescription: String,
    stopOverType: String,
    terminal: String,
    flightNumber: String,
    typeOfPlain: String,
    operatedBy: Carrier?,
    duration: Int?
) = with(Modifier) {

    // The duration is formatted once here and reused by both branches. It stays null when duration
    // is null. Every use is wrapped in duration?.run, so the text is only read when it was built.
    val durationToString: String? = duration?.let{
        getUserFriendlyDurationFlight(it)
    }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = city, style = headlineMedium.copy(fontSize = fontSize2XL))
            // StringUtils.capitalizedAllWords changes the casing of the airport description. In
            // the preview that means "Addis Ababa bole international".
            Text(
                text = StringUtils.capitalizedAllWords(airportDescription),
                modifier = padding(top = spacingMedium),
                style = titleMedium.copy(fontWeight = FontWeight.Medium)
            )
            // Stopover branch: the wait line appears only when a duration is given. The
            // stopOverType text is always emitted, even when it is empty.
            if (isStopOver) {
                duration?.run {
                    Text(
                        text = stringResource(id = R.string.label_wait) + " " + durationToString,
                        color = ibColorPrimaryRed500,
                        style = titleMedium.copy(fontWeight = FontWeight.Medium)
                    )
                }


                Text(
                    text = stopOverType,
                    color = ibColorPrimaryRed500,
                    style = titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            } else {
                // The terminal line is skipped for an empty terminal. In that case the next line
                // takes over the spacingMedium top gap below.
                if (terminal.isNotEmpty())
                    Text(
                    text = stringResource(id = R.string.label_terminal) + ": $terminal",
                    modifier = padding(top = spacingMedium),
                    style = bodySmall
                    )

                // Only the non-empty parts are joined with " · ". For example, "IB 4372" and
                // "Airbus A380-765" give "IB 4372 · Airbus A380-765", while "IB 4372" alone gives
                // "IB 4372". The top padding is dropped when a terminal line already sits above
                // it.
                if (flightNumber.isNotEmpty() || typeOfPlain.isNotEmpty()) {
                    Text(

                            text = listOf(flightNumber, typeOfPlain).filter { it.isNotEmpty() }.joinToString(" · "),
                            modifier = padding(top = if (terminal.isNotEmpty()) spacingNone else spacingMedium),
                            style = bodySmall

                    )
                }

                // Inside run, name and code come from the Carrier receiver. The name fills the
                // {{operatingCompany}} placeholder of the template string. The code is turned into
                // a drawable by DrawableUtils.getCarrierLogoFromString. The logo has no content
                // description.
                operatedBy?.run {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(id = R.string.label_operated_by_template)
                                .replace("{{operatingCompany}}", name),
                            style = bodySmall
                        )
                        Image(
                            painter = painterResource(
                                DrawableUtils.getCarrierLogoFromString(
                                    code
                                )
                            ),
                            contentDescription = null,
                            modifier = size(dimenRegular).padding(start = spacingTiny)
                        )
                    }
                }

                // The {{n}} placeholder gets the formatted duration. Here duration is non-null, so
                // toString() returns the formatted text.
                duration?.run {
                        Text(
                            text = stringResource(id = R.string.label_flight_duration)
                                .replace("{{n}}", durationToString.toString()),
                        style = bodySmall
                    )
                }

            }
        }
}

/**
 * The preview stacks three items to check spacing. The first airport has terminal, flight,
 * aircraft, carrier and duration. Next is a Connection stopover that only shows the wait and its
 * type. The last airport has no carrier, so its operated-by row is omitted.
 */
@Preview(showBackground = true, name = "spacings")
@Composable
fun PrevFlightInfoAirportItem() = IberiaTheme {
    Column (
        modifier = Modifier.fillMaxWidth()
    ) {
        FlightInfoAirportItem(
            isFirstAirport = true,
            stopOverType = "",
            city = "Addis Ababa",
            airportCode = "ADD",
            time = "21:00",
            airportDescription = "Addis Ababa bole international",
            terminal = "2",
            flightNumber = "IB 4372",
            typeOfPlain = "Airbus A380-765",
            operatedBy = Carrier(code = "IB", name = "Example Air"),
            duration = 560

        )

        FlightInfoAirportItem(
            isStopOver = true,
            stopOverType = "Connection",
            city = "Madrid",
            airportCode = "MAD",
            time = "22:00",
            airportDescription = "Addis Ababa bole international",
            duration = 560
        )

        FlightInfoAirportItem(
            isLastAirport = true,
            city = "Milan",
            airportCode = "MXP",
            time = "23:10",
            airportDescription = "Addis Ababa bole international",
            terminal = "3",
            flightNumber = "IB 4712",
            typeOfPlain = "Airbus A380",
            duration = 560
            )

    }

}
