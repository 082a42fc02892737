/*
 * Renders a disclaimer sentence followed by two tappable links joined by a localized connector
 * word, all inside one Text so everything wraps as a single paragraph. Each link is a URL
 * annotation on the annotated string. The link spans get bold dark grey styling, and the
 * surrounding text uses the small body style in lighter grey. A preview shows the result at
 * several font scales inside the app theme.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionLinkUI

@Composable
fun DisclaimerLinks(
    modifier: Modifier = Modifier,
    disclaimer: String,
    infoLink: AllianzFusionLinkUI,
    conditionsLink: AllianzFusionLinkUI,
) {

    // Links have no underline, so only the darker colour and bold weight set them apart from the
    // grey disclaimer text.
    val linkStyle = SpanStyle(
        color = ibColorGrey800,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.None,
    )

    // The pieces are joined in a fixed order with single spaces: disclaimer, info link, connector,
    // conditions link. For example, "Text. Info and Conditions".
    val annotatedLinks = buildAnnotatedString {
        append(disclaimer)
        append(" ")

        // LinkAnnotation.Url makes only this span tappable and opens its url through the
        // composition's URI handler by default.
        withLink(LinkAnnotation.Url(infoLink.url)) {
            withStyle(style = linkStyle) {
                append(infoLink.text)
            }
        }
        append(" ")
        // stringResource may be called here because the builder lambda runs inline within this
        // composable.
        append(stringResource(R.string.label_allianz_connector))
        append(" ")
        withLink(LinkAnnotation.Url(conditionsLink.url)) {
            withStyle(style = linkStyle) {
                append(conditionsLink.text)
            }
        }
    }

    // The grey600 base colour applies to all plain text, and the link spans override it with their
    // own colour and weight.
    Text(
        modifier = modifier,
        text = annotatedLinks,
        style = bodySmall.copy(
            color = ibColorGrey600
        ),
    )
}

/**
 * Wraps the component in the theme and padding so it renders as it would on a real screen.
 */
@FontScalePreviews
@Composable
private fun DisclaimerLinksPreview() {
    IberiaTheme {
        Column(Modifier.padding(16.dp)) {
            DisclaimerLinks(
                modifier = Modifier,
                disclaimer = "La cobertura está sujeta a las exclusiones y condiciones generales recogidas en las Condiciones Generales de la Póliza contratada.",
                infoLink = AllianzFusionLinkUI(
                    text = "Información ampliada aquí",
                    url = "https://www.google.com"
                ),
                conditionsLink = AllianzFusionLinkUI(
                    text = "Condiciones Generales de la Póliza",
                    url = "https://www.google.com"
                )
            )
        }
    }
}
