/*
 * Renders a form switch whose label is HTML text with tappable links. The HTML is parsed by
 * HtmlCompat in legacy mode and converted to an AnnotatedString. Each string annotation in that
 * text is then rebuilt as a styled URL link that reports its value to onUrlClick. FormSwitch draws
 * the switch and receives the label as content.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

@Composable
public fun FormSwitchWithHtmlLink(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onValueChange: (Boolean) -> Unit,
    isValid: Boolean = true,
    onUrlClick: (String) -> Unit = {}
) {
    // trimIndent removes the common leading indentation and blank edge lines, so indented raw
    // strings like the preview's parse cleanly.
    val fromHtml = HtmlCompat.fromHtml(text.trimIndent(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    val txtAnnotated = withLinkAnnotations(fromHtml.toAnnotatedString(), onUrlClick)
    FormSwitch(
        modifier = modifier,
        isChecked = isChecked,
        onValueChange = onValueChange,
        isEnabled = isEnabled,
        isValid = isValid,
        content = { Text(text = txtAnnotated, modifier = it) }
    )
}

@FontScalePreviews
@Composable
private fun FormSwitchWithHtmlLinkPreview() {
    // Sample mixes bold tags with an anchor, so the preview shows both styling and a link.
    val htmlText =
        """
        Taking this flight involves a <strong>non-trivial trade-off</strong>: 2 nights in Austin, TX and a <strong>4-hour delay</strong> in exchange for 67,500 Avios points. Book your experiences in Austin now!
        <a href="mailto:test@mail.example">لا أمانع سماع الأخبار والعروض التجارية من الشركة في بلد إقامتي. </a>
        """

    IberiaTheme {
        FormSwitchWithHtmlLink(
            text = htmlText,
            isChecked = false,
            onValueChange = {},
            onUrlClick = {}
        )
    }
}

// Turns every string annotation of the text into a styled, clickable URL link.
private fun withLinkAnnotations(
    annotated: AnnotatedString,
    onURLClick: (String) -> Unit
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(annotated)

    // No tag filter is applied, so every string annotation across the whole text becomes a link;
    // with none, the text comes back with only its original spans.
    val linkMarks = annotated.getStringAnnotations(0, annotated.length)
    linkMarks.forEach { range ->
        builder.addLink(
            url = LinkAnnotation.Url(
                range.item,
                TextLinkStyles(
                    SpanStyle(
                        color = ibColorGrey800,
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold
                    )
                ), {
                    // Because a listener is supplied, a tap calls this callback with the
                    // annotation's value instead of opening the URL through the default handler.
                    onURLClick(range.item)
                }
            ),
            start = range.start,
            end = range.end
        )
    }

    return builder.toAnnotatedString()
}
