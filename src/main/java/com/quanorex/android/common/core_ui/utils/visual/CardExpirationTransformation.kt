package com.quanorex.android.common.core_ui.utils.visual

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * It transforms the expiration date corresponding to the credit card
 * if there is only 2 characters, it will add a "/" at the end;
 * if there are 3 characters, it will insert "/" between the first two and the last one;
 * if there are 4 characters it will make a split of 2 and 2 characters separated by "/";
 * any other length is left unchanged.
 */

class CardExpirationTransformation: VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text
        // For example, "1225" shows as "12/25", "123" as "12/3" and "12" as "12/". Lengths 0, 1
        // and above 4 show unchanged.
        val out: String = when(trimmed.length){
            2 -> "$trimmed/"
            3 -> "${trimmed.take(2)}/${trimmed.takeLast(1)}"
            4 -> "${trimmed.take(2)}/${trimmed.takeLast(2)}"
            else -> trimmed
        }

        // Inserting the slash shifts offsets, so the cursor is pinned to the end instead of mapped
        // per character.
        val offsetMapping = FixedCursorOffsetMapping(
            contentLength = text.text.count(),
            formattedContentLength = out.count()
        )
        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}
