/*
 * Renders one point of a flight itinerary (a departure, a stopover or an arrival) from a
 * FlightItemInfoUiModel as a row with three columns. FlightInfoItem places the columns side by
 * side. LeftSectionItem shows the airport code and time. SectionSeparatorLines draws the red
 * circle and its connector line. RightSectionItem shows the city, the airport, and then either
 * stopover details or flight details. The flags isDeparture, isArrival and isStopOver choose the
 * circle size, the line style and the right-column branch, and every section receives the same
 * model without holding state of its own.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Builds one itinerary row. The row's height is set to the tallest child's intrinsic height, so
 * fillMaxHeight in each column resolves to that height and the connector line spans the whole row,
 * however many detail lines the right column shows.
 */
@Composable
fun FlightInfoItem(
    modifier: Modifier = Modifier,
    uiModel: FlightItemInfoUiModel
) = Row(
    modifier = modifier
        .height(IntrinsicSize.Max),
    verticalAlignment = Alignment.Top
) {
    // Weights 1, 0.5 and 4 make a total of 5.5, so this column gets about 18% of the width, the
    // separator about 9% and the details about 73%.
    LeftSectionItem(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
        uiModel = uiModel
    )
    SectionSeparatorLines(
        modifier = Modifier
            .fillMaxHeight()
            .weight(0.5f)
            .padding(
                start = spacingSemiLarge,
                top = spacingMedium
            ),
        uiModel = uiModel
    )
    // The bottom padding leaves a gap under the details that is counted in the row height, so the
    // connector line in the separator column, which has no bottom padding, runs on through that
    // gap.
    RightSectionItem(
        modifier = Modifier
            .fillMaxHeight()
            .weight(4f)
            .padding(
                start = spacingSemiLarge,
                bottom = dimen2XLarge
            ),
        uiModel = uiModel
    )
}

/**
 * Right-aligned so the code and time sit against the separator column.
 */
@Composable
private fun LeftSectionItem(
    modifier: Modifier = Modifier,
    uiModel: FlightItemInfoUiModel
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.End
) {
    Text(
        text = uiModel.airportCode.asAnnotatedString(),
        style = headlineMedium.copy(fontSize = fontSize2XL)
    )
    Text(
        modifier = Modifier.padding(top = spacingMedium),
        text = uiModel.time.asAnnotatedString(),
        textAlign = TextAlign.End,
        style = titleMedium.copy(fontWeight = FontWeight.Medium)
    )
}

@Composable
private fun SectionSeparatorLines(
    modifier: Modifier = Modifier,
    uiModel: FlightItemInfoUiModel
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Departure and arrival items get the larger dimenMedium circle, and any other item, such as a
    // stopover, gets dimenSmall.
    CircleShape(
        modifier = Modifier.padding(bottom = spacingMedium),
        size = if (uiModel.isArrival || uiModel.isDeparture) dimenMedium else dimenSmall,
        color = ibColorPrimaryRed500
    )
    // A stopover gets a dashed line, a non-arrival item gets a solid line, and an arrival gets no
    // line, so the connector stops at that row. The stopover check runs first, so an item flagged
    // as both stopover and arrival still gets the dashed line.
    if (uiModel.isStopOver) {
        VerticalDashLineSeparator(
            color = ibColorPrimaryRed500,
            width = dimenTiny,
            dash = dimenTiny
        )
    } else if (uiModel.isArrival.not()) {
        VerticalLine(color = ibColorPrimaryRed500)
    }
}

@Composable
private fun RightSectionItem(
    modifier: Modifier = Modifier,
    uiModel: FlightItemInfoUiModel
) {
    // Formatted once here and used by both branches below; a null duration gives null here, and
    // each duration text is skipped through its own duration?.let guard.
    val userFriendlyDuration =
        uiModel.duration?.toInt()?.let(DateExtension::getUserFriendlyDuration)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiModel.city.asAnnotatedString(),
            style = headlineMedium.copy(fontSize = fontSize2XL)
        )
        // The description passes through StringUtils.capitalizedAllWords before it is shown.
        Text(
            modifier = Modifier.padding(top = spacingMedium),
            text = StringUtils.capitalizedAllWords(uiModel.airportDescription.asComposableString()),
            style = titleMedium.copy(fontWeight = FontWeight.Medium)
        )
        // Stopovers show only the stop type and the waiting time, while terminal, flight number,
        // operator, technical stop and flight duration appear only in the else branch.
        if (uiModel.isStopOver) {
            Text(
                text = uiModel.stopOverType?.asComposableString().orEmpty(),
                color = ibColorPrimaryRed500,
                style = titleMedium.copy(fontWeight = FontWeight.Medium)
            )
            uiModel.duration?.let {
                // The localized wait label, a space, then the formatted duration.
                Text(
                    text = "${stringResource(R.string.label_wait)} $userFriendlyDuration",
                    color = ibColorPrimaryRed500,
                    style = titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
        } else {
            uiModel.terminal?.let {
                Text(
                    text = stringResource(R.string.label_terminal) + ": " + it.asAnnotatedString(),
                    modifier = Modifier.padding(top = spacingMedium),
                    style = bodySmall
                )
            }
            // Shown when at least one of the two values is present.
            if (uiModel.flightNumber != null || uiModel.typeOfPlain != null) {
                // When the terminal line is shown, it already carries spacingMedium top padding,
                // so this line drops its own padding to avoid doubling the gap.
                val paddingTop =
                    if (uiModel.terminal != null) spacingNone else spacingMedium
                Text(
                    text = listOfNotNull(uiModel.flightNumber?.asAnnotatedString(), uiModel.typeOfPlain?.asAnnotatedString()).joinToString(" · "),
                    modifier = Modifier.padding(top = paddingTop),
                    style = bodySmall
                )
            }
            if (uiModel.operatedByCode != null) {
                // The template's "{{operatingCompany}}" token is replaced by operatedByName, or by
                // an empty string when the name is null, and the result is styled as bodySmall.
                val text = buildAnnotatedString {
                    withStyle(bodySmall.toSpanStyle()) {
                        append(
                            stringResource(R.string.label_operated_by_template).replace(
                                oldValue = "{{operatingCompany}}",
                                newValue = uiModel.operatedByName?.asComposableString().orEmpty()
                            )
                        )
                    }
                    // Carrier logo shown inline after the operated-by text
                    appendInlineContent(
                        id = "ICON_ID",
                        alternateText = "[icon"
                    )
                }
                // The key must equal the id passed to appendInlineContent so the logo fills that
                // slot; the placeholder is measured in text units (fontSizeXL wide, fontSizeM
                // high), so the logo scales with the user's font size.
                val inlineContent = mapOf(
                    Pair(
                        "ICON_ID",
                        InlineTextContent(
                            Placeholder(
                                width = fontSizeXL,
                                height = fontSizeM,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // The drawable is chosen from the operator code by
                            // DrawableUtils.getCarrierLogoFromString, and the null
                            // contentDescription makes accessibility services skip the image and
                            // read only the text.
                            Image(
                                modifier = Modifier.fillMaxSize(),
                                painter = painterResource(
                                    id = DrawableUtils.getCarrierLogoFromString(
                                        uiModel.operatedByCode.asComposableString()
                                    )
                                ),
                                contentDescription = null
                            )
                        }
                    )
                )
                // Kept to one line, and anything wider than the column ends in an ellipsis, which
                // can also drop the trailing logo.
                Text(
                    modifier = Modifier.padding(end = spacingSmall),
                    text = text,
                    inlineContent = inlineContent,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The technical-stop note, in the accent red, is shown only for non-stopover items
            // that have one.
            uiModel.technicalStop?.let {
                Text(
                    text = it.asComposableString(),
                    style = bodySmall.copy(color = ibColorPrimaryRed500)
                )
            }
            // The "{{n}}" token in the localized label is replaced by the duration formatted
            // above.
            uiModel.duration?.let {
                Text(
                    text = stringResource(R.string.label_flight_duration).replace(
                        "{{n}}",
                        userFriendlyDuration.toString()
                    ),
                    style = bodySmall
                )
            }
        }
    }
}

/**
 * A font-scale preview of a departure that is not a stopover. With no terminal, the flight-number
 * line takes its own top padding, and the operator code and a duration of 100 bring in the
 * operated-by row and the duration line.
 */
@FontScalePreviews
@Composable
fun PrevFlightInfoAirportItem() = IberiaTheme {
    FlightInfoItem(
        uiModel = FlightItemInfoUiModel(
            isStopOver = false, isDeparture = true, isArrival = false,
            airportCode = UiText.DynamicString("MAD"),
            time = UiText.DynamicString("10:00 PM"),
            city = UiText.DynamicString("Madrid"),
            airportDescription = UiText.DynamicString("Barajas Airport"),
            flightNumber = UiText.DynamicString("IB3139"),
            typeOfPlain = UiText.DynamicString("Boeing 603"),
            operatedByName = UiText.DynamicString("Operated by Cabo Verde Airlines"),
            operatedByCode = UiText.DynamicString("CV"),
            duration = 100
        )
    )
}
