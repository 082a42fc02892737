/*
 * Bolds each regular-expression match of the pattern by adding span styles over the matched
 * ranges. The characters are not changed, so the identity offset mapping holds. The String
 * overload first wraps the whole string in the same style.
 */
package com.quanorex.android.presentation.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.utils.StringUtils

data class FilterHighlightTransformation(val pattern: String, val style: SpanStyle,val diacriticInsenitive:Boolean = true) : VisualTransformation {
	override fun filter(text: AnnotatedString): TransformedText {
		
		// A blank pattern skips matching and returns the input untouched.
		if (pattern.isBlank()) return TransformedText(text, OffsetMapping.Identity)
		
		val patternToUse = if (diacriticInsenitive) StringUtils.getDiacriticInsensitive(pattern) else pattern
		// Matches are searched in this prepared text, but their ranges are applied at the same
		// indices of the original text.
		val textToUse  = if (diacriticInsenitive) StringUtils.getDiacriticInsensitive(text.text) else text
		
		// The pattern is read as a regular expression rather than literal text, and case is
		// ignored. A pattern that is not a valid expression leaves the text without highlighting.
		val regex = runCatching { Regex(patternToUse, RegexOption.IGNORE_CASE) }.getOrNull()
			?: return TransformedText(text, OffsetMapping.Identity)
		val patternMatches = regex
			.findAll(textToUse, 0)
			.map {
				// Regex ranges are inclusive while span ends are exclusive, so a match over
				// indices 2..3 becomes a span from 2 to 4.
				AnnotatedString.Range(
					item = style.copy(fontWeight = FontWeight.Bold),
					start = it.range.first,
					end = it.range.last + 1
				)
			}
		
		// Existing span and paragraph styles are kept, and the highlight spans are added to the
		// span list alongside them.
		val amendText = AnnotatedString(
			text = text.text,
			spanStyles = text.spanStyles + patternMatches,
			paragraphStyles = text.paragraphStyles
		)
		
		return TransformedText(amendText, OffsetMapping.Identity)
	}
	
	/**
	 * The base style applies to the whole string, and matches then get the same style with bold
	 * weight.
	 */
	fun filter(string: String): TransformedText {
		val annotatedString = buildAnnotatedString {
			withStyle(style) {
				append(string)
			}
		}
		
		return filter(annotatedString)
	}
}
