/*
 * Shows the raw input in groups of four characters separated by single spaces, and maps cursor
 * offsets between the raw and the spaced text so the caret stays on the same character.
 */
package com.quanorex.android.presentation.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CreditCardTransformation : VisualTransformation {
	override fun filter(text: AnnotatedString): TransformedText {
		val spaceSize = 1
		val trimmed = text.text
		// Every character is grouped, digit or not, and there is no length cap: "123456789"
		// becomes "1234 5678 9", with no separator after the last group.
		val groups = trimmed.chunked(4)
		val annotated = groups.joinToString(separator = " ")
		
		val creditCardOffsetTranslator = object: OffsetMapping {
			override fun originalToTransformed(offset: Int): Int {
				if (offset == 0) return 0
				// A nonzero offset shifts by the separators before it: with 16 digits (4
				// groups), offset 5 maps to 6.
				return offset + spaceSize * ((offset - 1) / 4)
			}
			
			override fun transformedToOriginal(offset: Int): Int {
				if (offset == 0) return 0
				// Every fifth transformed position holds a separator, so transformed offset 6
				// (after "1234 5") maps back to 5.
				return offset - spaceSize * (offset / (4 + spaceSize))
			}
		}
		return TransformedText(AnnotatedString(annotated), creditCardOffsetTranslator)
  }
}
