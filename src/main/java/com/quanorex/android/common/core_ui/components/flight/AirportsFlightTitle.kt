/*
 * Renders a one-line, centred flight title: the origin code, an inline icon and then the
 * destination code. Both codes are uppercased in an enlarged headline style, and isRoundTrip picks
 * the icon. One annotated string drives both the visible Text and its screen-reader description.
 */
package com.quanorex.android.common.core_ui.components.flight

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.utils.transformWithIconForAccessibility
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun AirportsFlightTitle(modifier: Modifier = Modifier, airportsCodes: Pair<String, String>, isRoundTrip: Boolean = true) {
    // The placeholder reserves a box fontSizeXL wide and fontSizeM tall, centred on the text line.
    // The icon fills that box, so changing these sizes resizes the icon.
    val inlineContent = mapOf(
        "ICON_ID" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSizeXL,
                height = fontSizeM,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The icon gets no description of its own because the Text's semantics already
            // describes the whole title.
            Icon(
                painterResource(id = if (isRoundTrip) R.drawable.ic_round_trip else R.drawable.ic_plane_red),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = ibColorPrimaryRed500
            )
        })

    // For ("mad", "bcn") the plain text is "MAD[iconBCN", because appendInlineContent inserts its
    // alternate text. That plain text is what the accessibility transform receives.
    val titleBuilder = buildAnnotatedString {

        withStyle(
            headlineBig.copy(letterSpacing = letterSpacingS, fontSize = fontSize3XL).toSpanStyle()
        ) { append(airportsCodes.first.uppercase()) }

        // "ICON_ID" must match the key in inlineContent, or no icon is drawn here.
        appendInlineContent("ICON_ID", "[icon")

        withStyle(
            headlineBig.copy(letterSpacing = letterSpacingS, fontSize = fontSize3XL).toSpanStyle()
        ) { append(airportsCodes.second.uppercase()) }

    }
    // With maxLines = 1, long codes are cut off rather than wrapped onto a second line.
    Text(
        text = titleBuilder,
        modifier = modifier.semantics {
            // Screen readers get the title with the inline icon placeholder rewritten
            contentDescription = titleBuilder.toString().transformWithIconForAccessibility()
        },
        textAlign = TextAlign.Center,
        maxLines = 1,
        inlineContent = inlineContent
    )
}

@FontScalePreviews
@Composable
fun PreviewAirportsFlightTitle() {
    // The theme wrapper supplies the theme for the preview, which shows sample codes at each font
    // scale.
    IberiaTheme {
        AirportsFlightTitle(airportsCodes = Pair("MAD", "BCN"))
    }
}
