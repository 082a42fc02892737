package com.quanorex.android.common.core_ui.utils.visual

import androidx.compose.ui.text.input.OffsetMapping

/** Keeps the cursor at the end of the text in both directions. */
internal class FixedCursorOffsetMapping(
    private val contentLength: Int,
    private val formattedContentLength: Int,
) : OffsetMapping {
    /**
     * Every offset maps to the end. For "1225" shown as "12/25", this gives 5 one way and 4 the
     * other.
     */
    override fun originalToTransformed(offset: Int): Int = formattedContentLength
    override fun transformedToOriginal(offset: Int): Int = contentLength
}
