/*
 * Highlights every case-insensitive regex match of a pattern by adding a bold copy of the given
 * style as an extra span. The characters are left unchanged, so the identity offset mapping holds.
 * In diacritic-insensitive mode, both the pattern and the text are normalized before matching, and
 * the span positions are taken from the normalized text.
 */
package com.quanorex.android.common.core_ui.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.quanorex.android.common.common.utils.StringUtils

data class FilterHighlightTransformation(val pattern: String, val style: SpanStyle, val diacriticInsenitive: Boolean = true) :
    VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // A blank pattern returns the text untouched, with no added spans.
        if (pattern.isBlank()) return TransformedText(text, OffsetMapping.Identity)
        val patternNormalized = if (diacriticInsenitive) StringUtils.getDiacriticInsensitive(pattern) else pattern
        // The pattern is compiled as a regular expression. One that fails to compile leaves the
        // text unstyled instead of throwing out of the filter.
        val needle = runCatching { patternNormalized.toRegex(RegexOption.IGNORE_CASE) }.getOrNull()
            ?: return TransformedText(text, OffsetMapping.Identity)
        val subtext: CharSequence = if (diacriticInsenitive) StringUtils.getDiacriticInsensitive(text.text) else text
        val sequence = needle.findAll(subtext)
            .map { match ->
                AnnotatedString.Range(
                    style.copy(fontWeight = FontWeight.Bold),
                    match.range.first,
                    match.range.last + 1
                )
            }
        return TransformedText(
            AnnotatedString(
                text = text.text,
                spanStyles = text.spanStyles + sequence,
                paragraphStyles = text.paragraphStyles
            ),
            OffsetMapping.Identity
        )
    }

    /**
     * The whole string carries the base style, and each match then gets an extra bold span layered
     * over it.
     */
    fun filter(string: String) = filter(buildAnnotatedString {
        withStyle(style) { append(string) }
    })
}
