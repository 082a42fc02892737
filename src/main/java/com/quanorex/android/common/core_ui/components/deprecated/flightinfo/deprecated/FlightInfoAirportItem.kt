/*
 * Draws one airport row of a flight itinerary as three columns side by side. The columns are the
 * airport code and time, a red timeline marker, and a detail block. FlightInfoAirportItem lays out
 * the first two columns itself and hands the text fields to the private SegmentItemDetail.
 * SegmentItemDetail switches between a stopover layout (wait time and stopover type) and a regular
 * layout (terminal, flight and aircraft, operating carrier, flight duration). The boolean flags
 * only choose marker size, line style and which branch renders; no state is kept between calls.
 */
package com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.common.Carrier

@Deprecated("This needs to update to void using domain models")
@Composable
fun FlightInfoAirportItem(
    modifier: Modifier = Modifier,
    isStopOver: Boolean = false,
    isFirstAirport: Boolean = false,
    isLastAirport: Boolean = false,
    stopOverType: String = "",
    city: String = "",
    airportCode: String = "",
    time: String = "",
    airportDescription: String = "",
    terminal: String = "",
    flightNumber: String = "",
    typeOfPlain: String = "",
    operatedBy: Carrier? = null,
    duration: Int?
) {
    // IntrinsicSize.Max makes the row as tall as its tallest column, so each fillMaxHeight column
    // stretches to that height and the timeline line runs the full height of the item. The weights
    // 1, 0.5 and 4 split the width out of 5.5, giving about 18%, 9% and 73%.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The airport code and the city in the detail column use the same enlarged headline
            // style, so they line up visually across the row.
            Text(
                text = airportCode,
                style = headlineMedium.copy(
                    fontSize = fontSize2XL,
                )
            )
            // The top padding matches the padding above the airport description in the detail
            // column, which keeps the time on the same baseline row as that description.
            Text(
                text = time,
                textAlign = TextAlign.End,
                style = titleMedium.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier.padding(top = spacingMedium),
            )
        }
        // The top padding lowers the dot by spacingMedium so it sits beside the time and
        // description lines rather than the headline.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .padding(start = spacingSemiLarge, top = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Endpoints of the route get the larger dimenMedium dot and intermediate airports the
            // smaller dimenSmall one; if both flags are false the small dot is used.
            CircleShape(
                modifier = Modifier
                    .padding(bottom = spacingMedium),
                size = if (isLastAirport || isFirstAirport) {
                    dimenMedium
                } else {
                    dimenSmall
                },
                color = ibColorPrimaryRed500
            )
            // A stopover always gets a dashed line, even when it is also the last airport, because
            // its case is tested first. A non-stopover gets a solid line unless it is the last
            // airport, which draws nothing below the dot.
            when {
                isStopOver -> VerticalDashLineSeparator(
                    dash = dimenTiny,
                    gap = dimenTiny,
                    color = ibColorPrimaryRed500,
                )

                !isLastAirport -> VerticalLine(color = ibColorPrimaryRed500)
            }
        }
        // The bottom padding leaves dimen2XLarge of empty space under the details. Because the row
        // height is intrinsic, the timeline line continues through that gap toward the next item.
        SegmentItemDetail(
            isStopOver = isStopOver,
            city = city,
            airportDescription = airportDescription,
            stopOverType = stopOverType,
            terminal = terminal,
            flightNumber = flightNumber,
            typeOfPlain = typeOfPlain,
            operatedBy = operatedBy,
            duration = duration,
            modifier = Modifier
                .fillMaxHeight()
                .weight(4f)
                .padding(
                    start = spacingSemiLarge,
                    bottom = dimen2XLarge
                )
        )
    }
}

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
) {
    // This is computed once and is null when duration is null. Both later uses are guarded by a
    // duration null check, so they never read a null value.
    val userFriendlyDuration = duration?.let { DateExtension.getUserFriendlyDuration(it) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = city,
            style = headlineMedium.copy(
                fontSize = fontSize2XL,
            )
        )
        Text(
            text = StringUtils.capitalizedAllWords(airportDescription),
            style = titleMedium.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(top = spacingMedium)
        )
        when {
            isStopOver -> {
                // The wait line is written as the localized label, a space and the friendly
                // duration, and it is skipped entirely when duration is null.
                duration?.run {
                    Text(
                        text = "${stringResource(id = R.string.label_wait)} $userFriendlyDuration",
                        style = titleMedium.copy(fontWeight = FontWeight.Medium),
                        color = ibColorPrimaryRed500
                    )
                }
                // stopOverType is rendered even when it is empty, which then produces an empty
                // Text in red.
                Text(
                    text = stopOverType,
                    style = titleMedium.copy(fontWeight = FontWeight.Medium),
                    color = ibColorPrimaryRed500
                )
            }

            else -> {
                // When a terminal line is shown it already carries the top spacing, so the flight
                // line needs none. Without a terminal, the flight line takes spacingMedium itself
                // to keep the same gap below the description.
                val spacingTerminal = if (terminal.isNotEmpty()) {
                    spacingNone
                } else {
                    spacingMedium
                }
                if (terminal.isNotEmpty()) {
                    Text(
                        text = "${stringResource(id = R.string.label_terminal)}: $terminal",
                        style = bodySmall,
                        modifier = Modifier.padding(top = spacingMedium)
                    )
                }

                // Only one of the two needs to be non-empty; the separator appears only between
                // two values, e.g. "IB666" alone when the type is blank.
                if (flightNumber.isNotEmpty() || typeOfPlain.isNotEmpty()) {
                    // For example, "IB666" and "Airbus A321" join as "IB666 · Airbus A321".
                    Text(
                        text = listOf(flightNumber, typeOfPlain).filter { it.isNotEmpty() }.joinToString(" · "),
                        style = bodySmall,
                        modifier = Modifier.padding(
                            top = spacingTerminal
                        )
                    )
                }

                // The operator row is only built when a Carrier is given; its name fills the
                // template text and its code selects the logo.
                operatedBy?.let {
                    ConstraintLayout(
                        modifier = Modifier.wrapContentWidth()
                    ) {
                        // ConstraintLayout places the logo directly after the end of the text,
                        // whatever width the text ends up with.
                        val (textOperatedBy, imageLogo) = createRefs()
                        // The literal placeholder {{operatingCompany}} in the localized template
                        // is replaced with the carrier name. The text is kept to one line and ends
                        // in an ellipsis if it overflows.
                        Text(
                            text = stringResource(R.string.label_operated_by_template).replace(
                                "{{operatingCompany}}",
                                it.name
                            ),
                            style = bodySmall,
                            modifier = Modifier
                                .constrainAs(textOperatedBy) {
                                    start.linkTo(parent.start)
                                    width = Dimension.wrapContent
                                },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The drawable id comes from DrawableUtils using the carrier code. The
                        // null contentDescription marks the logo as decorative for accessibility
                        // services.
                        Image(
                            painter = painterResource(
                                id = DrawableUtils.getCarrierLogoFromString(
                                    it.code
                                )
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .constrainAs(imageLogo) {
                                    // The visible gap between text and logo is spacingTiny from
                                    // this constraint plus spacingTiny of inner padding. That
                                    // inner padding also shrinks the drawn logo inside its
                                    // dimenRegular box.
                                    start.linkTo(textOperatedBy.end, spacingTiny)
                                }
                                .size(dimenRegular)
                                .padding(start = spacingTiny),
                        )
                    }
                }
                // The literal {{n}} placeholder in the localized label is replaced with the
                // friendly duration, so the line appears only when a duration was passed.
                duration?.let { duration ->
                    Text(
                        text = stringResource(id = R.string.label_flight_duration)
                            .replace(
                                "{{n}}", userFriendlyDuration.toString()
                            ),
                        style = bodySmall
                    )
                }
            }
        }
    }
}

/**
 * isStopOver is left at false, so this preview shows the regular branch with all of its optional
 * lines filled: terminal, flight and aircraft, operator with logo, and duration. It is rendered
 * once for each font scale that FontScalePreviews defines.
 */
@FontScalePreviews
@Composable
fun PrevFlightInfoAirportItem() {
    IberiaTheme {
        FlightInfoAirportItem(
            modifier = Modifier.fillMaxWidth(),
            stopOverType = "string.label_domestic_stopover",
            city = "FRANKFURT",
            airportCode = "FRA",
            time = "14:45",
            airportDescription = "FRANKFURT AIRPORT - FRADE",
            terminal = "terminal",
            flightNumber = "IB666",
            typeOfPlain = "Airbus A321",
            operatedBy = Carrier(
                code = "RW",
                name = "Rewistal"
            ),
            duration = 90
        )
    }
}
