/*
 * Renders an HTML string as Compose text whose links can be tapped. HtmlCompat parses the markup
 * in legacy mode. The plain text is appended under one base style, and every URLSpan found in the
 * parsed result becomes a LinkAnnotation.Url over the same character range, drawn with the link
 * style. Tapping a link calls openUrl on the current context with the given interaction level. The
 * built string is cached across recompositions.
 */
package com.quanorex.android.common.core_ui.components.text

import android.text.style.URLSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    interactionLevel: WebInteractionLevel? = WebInteractionLevel.NONE,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = bodySmall.copy(color = ibColorGrey700),
    linkTextStyle: TextStyle = bodySmall.copy(color = ibColorGrey800, fontWeight = FontWeight.Medium),
) {
    val context = LocalContext.current
    // Rebuilt when html, the styles, the interaction level or the context change, so the values
    // captured below always come from the current composition.
    val annotated: AnnotatedString = remember(html, textStyle, linkTextStyle, interactionLevel, context) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // toString drops every span, so bold, italic and similar HTML formatting does not reach
        // the output; only links are carried over, by the loop below.
        val text: String = spanned.toString()

        buildAnnotatedString {
            // The base style covers the whole text, and each link style is layered on top of it
            // for its own range.
            pushStyle(textStyle.toSpanStyle())
            append(text)
            pop()

            // Offsets in spanned match the appended text because that text was appended whole at
            // index 0. For example, "<a href='x'>Hi</a> there" gives the text "Hi there" and a
            // span from 0 to 2, so a link is added over "Hi".
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span: URLSpan ->
                val start: Int = spanned.getSpanStart(span)
                val end: Int = spanned.getSpanEnd(span)
                val url: String = span.url

                addLink(
                    url = LinkAnnotation.Url(
                        url = url,
                        styles = TextLinkStyles(style = linkTextStyle.toSpanStyle()),
                        linkInteractionListener = {
                            context.openUrl(url, interactionLevel ?: WebInteractionLevel.NONE)
                        },
                    ),
                    start = start,
                    end = end,
                )
            }
        }
    }

    Text(
        modifier = modifier,
        text = annotated,
        textAlign = textAlign,
    )
}

@FontScalePreviews
@Composable
private fun HtmlTextPreview() {
    IberiaTheme {

    }
}
