/*
 * Builds Compose AnnotatedStrings from platform Spanned text, from caret-delimited messages, from
 * HTML with named substrings, and from lists joined by a red dot. Highlighted regions are marked
 * with string annotations and a SemiBold grey style. For caret and HTML regions the annotation's
 * tag and item are the same string, so a consumer finds a region by looking up that tag. Every
 * function is stateless and returns a new string.
 */
package com.quanorex.android.presentation.utils.helpers.presentation

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat

import com.quanorex.android.presentation.theme.*

/**
 * Converts this [Spanned] into an [AnnotatedString]; [style] is applied to the whole text
 * and is the base for the styles of the spans.
 */

internal fun Spanned.toAnnotatedString(
    style: SpanStyle = SpanStyle(
        color = ibColorGrey600,
        fontSize = fontSizeXS,
        fontWeight = FontWeight.Normal
    )
): AnnotatedString = buildAnnotatedString {
    // The full plain text is appended once under the base style, and each span below then layers a
    // copy of that base over its own range.
    withStyle(style) {
        append(this@toAnnotatedString.toString())
    }

    // Every span of any type is returned, and index counts all of them, not only links.
    getSpans(0, length, Any::class.java).forEachIndexed { index, any ->
        val start: Int = getSpanStart(any)
        val end: Int = getSpanEnd(any)
        // Built for every span but used only by URLSpan, so keys can skip numbers: a bold span at
        // index 0 and a link at index 1 give the link the key "URL1".
        val prop = "URL${index}"

        when (any) {
            is StyleSpan -> when (any.style) {
                Typeface.BOLD -> addStyle(
                    style = style.copy(fontWeight = FontWeight.Bold), start, end
                )
                Typeface.ITALIC -> addStyle(
                    style = style.copy(fontStyle = FontStyle.Italic), start, end
                )
                Typeface.BOLD_ITALIC -> addStyle(
                    style = style.copy(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end
                )
            }
            is UnderlineSpan -> addStyle(
                style = style.copy(textDecoration = TextDecoration.Underline),
                start,
                end
            )
            is ForegroundColorSpan -> addStyle(
                style = style.copy(color = Color(any.foregroundColor)),
                start,
                end
            )
            is URLSpan -> {
                // The URL is the item and "URL<index>" is the tag, so a reader must look up that
                // tag to get the link.
                addStringAnnotation(prop, any.url, start, end)
                addStyle(
                    style = style.copy(
                        fontWeight = FontWeight.SemiBold, color = ibColorGrey800
                    ),
                    start,
                    end
                )
            }
        }
    }
}

internal fun buildMessageAnnotatedString(
    value: String,
    tag: String
) = buildAnnotatedString {
    // The carets are removed and only the segment after the first caret, index 1, is annotated and
    // styled. For example, "Read ^terms^ now" becomes "Read terms now" with "terms" tagged. Text
    // with no caret stays plain, and later caret segments are appended plain.
    value.split("^").forEachIndexed { index, s ->
        if (index == 1) {
            pushStringAnnotation(tag, tag)
            withStyle(
                style = SpanStyle(
                    color = ibColorGrey800,
                    fontSize = fontSizeXS,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(s)
            }
            pop()
        } else {
            append(s)
        }
    }
}

internal fun buildHtmlAnnotatedString(
    value: String,
    vararg tags: String
): AnnotatedString {
    // The HTML is parsed to a Spanned, but only its characters are reused below, so HTML
    // formatting and links do not carry over.
    val originalStr = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Each tag is found by its first occurrence in the rendered text. Tags must occur in the order
    // given and must not overlap, because each gap starts at the previous tag's end.
    val indexes: List<Pair<Int, Int>> = tags.map { key ->
        Pair(originalStr.indexOf(key), originalStr.indexOf(key) + key.length)
    }

    return buildAnnotatedString {
        // For example, rendered text "Accept terms and privacy" with tags "terms" and "privacy"
        // gives the ranges (7,12) and (17,24). The result is "Accept " + [terms] + " and " +
        // [privacy].
        indexes.forEachIndexed { index, pair ->
            if (index == 0) {
                append(originalStr.subSequence(0, pair.first).toString())

                val annotatedStr = originalStr.subSequence(pair.first, pair.second).toString()
                val tag = tags[index]
                pushStringAnnotation(tag, tag)
                withStyle(
                    style = SpanStyle(
                        color = ibColorGrey800,
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(annotatedStr)
                }
                pop()
            } else {
                // The plain text between the previous tag's end and this tag's start.
                val previous = indexes[index - 1]
                append(originalStr.subSequence(previous.second, pair.first).toString())

                val annotatedStr = originalStr.subSequence(pair.first, pair.second).toString()
                val tag = tags[index]
                pushStringAnnotation(tag, tag)
                withStyle(
                    style = SpanStyle(
                        color = ibColorGrey800,
                        fontSize = fontSizeXS,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(annotatedStr)
                }
                pop()
            }
        }
        // Appends the text after the last tag. With no tags this falls back to 0, so the whole
        // text is appended plain.
        append(originalStr.subSequence(indexes.lastOrNull()?.second ?: 0, originalStr.length).toString())
    }
}

internal fun buildStringsSeparatedByRedDot(
    values: List<String>,
    textStyle: TextStyle = labelSmall
) = buildAnnotatedString {
    // An empty list gives an empty string and one value gives no separator. Only the six
    // attributes copied below carry over from textStyle.
    values.forEachIndexed { index, s ->
        if (values.lastIndex != index) {
            withStyle(
                SpanStyle(
                    color = textStyle.color,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily,
                    letterSpacing = textStyle.letterSpacing
                )
            ) {
                append(s)
            }
            // The separator's span sets only the color, so its size and font come from the style
            // of the Text that displays it.
            withStyle(
                SpanStyle(color = ibColorPrimaryRed500)
            ) {
                append(" · ")
            }
        } else {
            withStyle(
                SpanStyle(
                    color = textStyle.color,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontStyle = textStyle.fontStyle,
                    fontFamily = textStyle.fontFamily,
                    letterSpacing = textStyle.letterSpacing
                )
            ) {
                append(s)
            }
        }
    }
}
