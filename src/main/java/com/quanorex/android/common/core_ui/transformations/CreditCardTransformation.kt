/*
 * Formats the input into groups of four characters joined by single spaces for display, and
 * supplies an offset mapping so the cursor keeps its place between the raw and spaced text in both
 * directions.
 */
package com.quanorex.android.common.core_ui.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CreditCardTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val groups = text.text.chunked(4)
        val spaces = groups.size - 1
        val transformToCreditCardString = groups.joinToString(separator = " ")
        // Only the spaces that lie before the cursor shift its position.
        val creditCardOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset == 0) return 0
                // With 16 digits, offset 4 gives 4 + min(3 / 4, 3) = 4, so the cursor stays before
                // the first space. Offset 5 gives 5 + min(4 / 4, 3) = 6, which moves it past that
                // space.
                return offset + minOf((offset - 1) / 4, spaces)
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (offset == 0) return 0
                // Each full group plus its space spans 5 transformed characters. For "1234 5678
                // 9", offset 10 gives 10 - min(2, 3) = 8, which is the original index of the '9'.
                return offset - minOf(offset / 5, spaces)
            }
        }
        return TransformedText(AnnotatedString(transformToCreditCardString), creditCardOffsetTranslator)
    }
}
