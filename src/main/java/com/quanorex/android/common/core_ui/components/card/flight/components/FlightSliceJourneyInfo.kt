/*
 * Draws one flight slice as a single styled line of text: departure time, departure city code, a
 * right-pointing arrow icon, arrival time, an optional grey "+N" day offset, then the arrival city
 * code. All parts share one `Text`, so they lay out, wrap and truncate together. The arrow is an
 * inline placeholder keyed by "ICON_ID", and it is filled from the inline content map. Screen
 * readers get a separately built description instead of the visual text.
 */
package com.quanorex.android.common.core_ui.components.card.flight.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.transformForAccessibility

@Composable
fun FlightSliceJourneyInfo(
    modifier: Modifier = Modifier,
    departureTime: String,
    departureCityCode: String,
    arrivalTime: String,
    arrivalCityCode: String,
    plusDays: Int
) {

    // Both placeholder sizes are text units, so the arrow grows and shrinks with the user's font
    // scale along with the surrounding text.
    val arrowFontSize = fontSizeXL
    val textToArrowSpacing = fontSizeM

    // The spoken description follows the visual order. For example, "08:00", "10:15" with plusDays
    // 1 yields "08:00 <departure> 10:15+1 <arrival>", where each code has gone through
    // `transformForAccessibility`.
    val infoContentA11y = buildString {
        append(departureTime)
        append(" ${departureCityCode.transformForAccessibility()}")
        append(" $arrivalTime")
        // The offset is added only when positive, so zero or a negative plusDays adds nothing,
        // matching the visual branch below.
        if (plusDays > 0) append("+$plusDays")
        append(" ${arrivalCityCode.transformForAccessibility()}")
    }

    // The key here must equal the id passed to `appendInlineContent`; otherwise the placeholder
    // renders empty.
    val inlineContentMap = mapOf(
        "ICON_ID" to InlineTextContent(
            placeholder = Placeholder(
                width = arrowFontSize,
                height = textToArrowSpacing,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(270f)
                )
            }
        )
    )

    Text(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Setting the description on this node makes screen readers announce the built
                // string in place of the styled spans and the icon placeholder.
                this.contentDescription = infoContentA11y
            },
        text = buildAnnotatedString {
            withStyle(
                labelLarge.copy(
                    fontSize = fontSizeL
                ).toSpanStyle()
            ) {
                append(departureTime)
            }
            // City codes use the headline style at the larger 2XL size, so they stand out from the
            // times, which use the label style at size L.
            withStyle(
                headlineBig
                    .copy(
                        lineHeight = fontSize2XL,
                        fontSize = fontSize2XL,
                        letterSpacing = letterSpacingS
                    ).toSpanStyle()
            ) {
                append(departureCityCode)
            }
            // Inserts the arrow placeholder between the departure code and the arrival time; the
            // second argument is the alternate text stored for it.
            appendInlineContent("ICON_ID", "[icon")
            withStyle(
                style = labelLarge
                    .copy(
                        fontSize = fontSizeL
                    ).toSpanStyle()
            ) {
                append(arrivalTime)
            }
            // The day offset sits right after the arrival time, in grey with the medium label
            // style.
            if (plusDays > 0) {
                withStyle(
                    labelMedium.copy(
                        color = ibColorGrey500,
                        fontSize = fontSizeL
                    ).toSpanStyle()
                ) {
                    append("+$plusDays")
                }
            }
            withStyle(
                headlineBig
                    .copy(
                        lineHeight = fontSize2XL,
                        fontSize = fontSize2XL,
                        letterSpacing = letterSpacingS
                    ).toSpanStyle()
            ) {
                append(arrivalCityCode)
            }
        },
        inlineContent = inlineContentMap,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2
    )
}

/**
 * Preview at several font scales, covering a same-day flight with no "+N" suffix.
 */
@FontScalePreviews
@Composable
fun PreviewFlightSliceJourneyInfo() {
    IberiaTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            FlightSliceJourneyInfo(
                departureTime = "08:00",
                departureCityCode = "MAD",
                arrivalTime = "10:15",
                arrivalCityCode = "BCN",
                plusDays = 0
            )
        }
    }
}
