/*
 * Converts styled text into Compose AnnotatedString values. The two Spanned converters lay the
 * plain text down once in a base style, then add an override over the range of each recognised
 * span; the clickable variant turns URL spans into link annotations and must run in composition.
 * Other builders mark a caret-delimited or tag-located substring with a string annotation and bold
 * grey style, join values with red dot separators, or put an inline dot placeholder before HTML
 * lines.
 */
package com.quanorex.android.common.core_ui.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid

fun Spanned.toAnnotatedString(
    style: SpanStyle = SpanStyle(
        color = ibColorGrey600,
        fontSize = fontSizeXS,
        fontWeight = FontWeight.Normal
    )
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The base style covers the whole text, and each addStyle below layers a copy of it, so a span
    // changes only the attribute it sets in that copy.
    builder.withStyle(style) {
        append(this@toAnnotatedString.toString())
    }

    // Spans of every type are fetched, but only the four kinds matched below add styles; others
    // are skipped, as are StyleSpans that are not bold, italic or bold-italic. Span offsets fit
    // the builder because the text was appended whole at offset zero.
    getSpans(0, length, Any::class.java).forEachIndexed { index, value ->
        val start = getSpanStart(value)
        val end = getSpanEnd(value)

        when (value) {
            is StyleSpan -> when (value.style) {
                Typeface.BOLD -> builder.addStyle(
                    style.copy(fontWeight = FontWeight.Bold),
                    start,
                    end
                )
                Typeface.ITALIC -> builder.addStyle(
                    style.copy(fontStyle = FontStyle.Italic),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    style.copy(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start,
                    end,
                )
            }
            is UnderlineSpan -> builder.addStyle(
                style.copy(textDecoration = TextDecoration.Underline),
                start,
                end
            )
            is ForegroundColorSpan -> builder.addStyle(
                style.copy(color = Color(value.foregroundColor)),
                start,
                end,
            )
            is URLSpan -> {
                // The index counts all spans, not only URLs, so a URLSpan that is the third span
                // overall gets tag URL2, and link tags need not be consecutive.
                builder.addStringAnnotation("URL$index", value.url, start, end)
                builder.addStyle(
                    style.copy(color = ibColorGrey800, fontWeight = FontWeight.SemiBold),
                    start,
                    end,
                )
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * This is composable only because each link's listener is created with remember, keyed on onClick
 * and the span, so it is reused while those stay equal.
 */
@Composable
fun Spanned.toAnnotatedStringClickable(
    style: SpanStyle = SpanStyle(
        color = ibColorGrey600,
        fontSize = fontSizeXS,
        fontWeight = FontWeight.Normal
    ),
    onClick: (String) -> Unit
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.withStyle(style) {
        append(this@toAnnotatedStringClickable.toString())
    }

    getSpans(0, length, Any::class.java).forEach { value ->
        val start = getSpanStart(value)
        val end = getSpanEnd(value)

        when (value) {
            is StyleSpan -> when (value.style) {
                Typeface.BOLD -> builder.addStyle(
                    style.copy(fontWeight = FontWeight.Bold),
                    start,
                    end
                )
                Typeface.ITALIC -> builder.addStyle(
                    style.copy(fontStyle = FontStyle.Italic),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    style.copy(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start,
                    end,
                )
            }
            is UnderlineSpan -> builder.addStyle(
                style.copy(textDecoration = TextDecoration.Underline),
                start,
                end
            )
            is ForegroundColorSpan -> builder.addStyle(
                style.copy(color = Color(value.foregroundColor)),
                start,
                end,
            )
            is URLSpan -> {
                // Because a listener is supplied, a tap calls onClick with the span's URL instead
                // of the default link opening. The link style sets its own size and grey colour
                // rather than copying the base style.
                builder.addLink(
                    LinkAnnotation.Url(
                        url = value.url,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = ibColorGrey800,
                                fontSize = fontSizeXS,
                                fontWeight = FontWeight.SemiBold
                            )
                        ),
                        linkInteractionListener = remember(onClick, value) {
                            LinkInteractionListener {
                                onClick(value.url)
                            }
                        }
                    ),
                    start,
                    end,
                )
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Example: "Tap ^here^ to retry" splits into "Tap ", "here" and " to retry", and only "here" is
 * bold grey and annotated, with tag as both tag and value. Carets are dropped, text without any
 * stays plain, and segments after the second are appended plain.
 */
fun buildMessageAnnotatedString(value: String, tag: String): AnnotatedString {
    return buildAnnotatedString {
        value.split("^").forEachIndexed { index, string ->
            if (index == 1) {
                pushStringAnnotation(tag = tag, annotation = tag)
                withStyle(
                    style = SpanStyle(
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold,
                        color = ibColorGrey800
                    )
                ) {
                    append(string)
                }
                pop()
            } else {
                append(string)
            }
        }
    }
}

/**
 * Each tag is found as text at its first occurrence in the parsed HTML. Tags must therefore occur
 * in the text, not overlap, and be passed in reading order, because the gap before each one starts
 * at the end of the previous tag.
 */
fun buildHtmlAnnotatedString(value: String, vararg tags: String): AnnotatedString {
    val spannedText =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val indexes = tags.map { tag ->
        spannedText.indexOf(tag) to spannedText.indexOf(tag) + tag.length
    }
    return buildAnnotatedString {
        // Example: "Read Terms and Privacy" with tags Terms and Privacy gives ranges 5..10 and
        // 15..22, so "Read ", " and " and an empty tail are plain and the two words are annotated.
        indexes.forEachIndexed { index, pair ->
            if (index == 0) {
                append(spannedText.subSequence(0, pair.first).toString())
                val extractedText = spannedText.subSequence(pair.first, pair.second).toString()
                pushStringAnnotation(tag = tags[index], annotation = tags[index])
                withStyle(
                    style = SpanStyle(
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold,
                        color = ibColorGrey800
                    )
                ) {
                    append(extractedText)
                }
                pop()
            } else {
                append(
                    spannedText.subSequence(indexes[index - 1].second, pair.first).toString()
                )
                val extractedText = spannedText.subSequence(pair.first, pair.second).toString()
                pushStringAnnotation(tag = tags[index], annotation = tags[index])
                withStyle(
                    style = SpanStyle(
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold,
                        color = ibColorGrey800
                    )
                ) {
                    append(extractedText)
                }
                pop()
            }
        }
        // This appends whatever follows the last tag. With no tags it starts at offset zero, so
        // the whole parsed text is plain.
        append(
            spannedText.subSequence(indexes.lastOrNull()?.second ?: 0, spannedText.length)
                .toString()
        )
    }
}

/**
 * Values keep the colour and font fields of textStyle, and each value but the last is followed by
 * " · " in the primary red with the same font fields, so ["A","B"] gives "A · B" with only the dot
 * red. An empty list yields empty text.
 */
fun buildStringsSeparatedByRedDot(
    values: List<String>,
    textStyle: TextStyle = labelSmallBoldMid
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    values.forEachIndexed { index, value ->
        if (values.lastIndex != index) {
            builder.withStyle(
                SpanStyle(
                    color = textStyle.color,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily,
                    letterSpacing = textStyle.letterSpacing,
                )
            ) {
                append(value)
            }
            builder.withStyle(
                SpanStyle(
                    color = ibColorPrimaryRed500,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily,
                    letterSpacing = textStyle.letterSpacing,
                )
            ) {
                append(" · ")
            }
        } else {
            builder.withStyle(
                SpanStyle(
                    color = textStyle.color,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily,
                    letterSpacing = textStyle.letterSpacing,
                )
            ) {
                append(value)
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Compact-mode lines are split on newlines, and each one except a flagged first or last line gets
 * the inlineDot placeholder padded by three spaces, so the displaying Text must supply inline
 * content for that id. With one line and both flags set, the title branch wins.
 */
fun buildHtmlAnnotatedStringWithRedDot(
    value: String,
    hasTitle: Boolean = false,
    hasFooter: Boolean = false
): AnnotatedString {
    val spannedText =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val lines = spannedText.split("\n")
    return buildAnnotatedString {
        lines.forEachIndexed { index, value ->
            if (hasTitle && index == 0) {
                append(value)
            } else if (hasFooter && index == lines.lastIndex) {
                append(value)
            } else {
                append("   ")
                appendInlineContent(id = "inlineDot", alternateText = "[dot]")
                append("   ")
                append(value)
            }
            // Every line, the last included, is followed by a blank line, so the result ends with
            // two newlines.
            append("\n\n")
        }
    }
}
