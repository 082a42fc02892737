package com.quanorex.android.presentation.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Each ellipsized layout multiplies the size by this factor, so 20sp becomes 19.8sp, then
 * 19.602sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.99f


@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color? = null,
    targetFontSize: TextUnit? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null
) {
    // Keyed on text, style and targetFontSize, so a change to any of them resets the shrunken
    // size.
    var textSize: TextUnit by remember(text, style, targetFontSize) { mutableStateOf(targetFontSize ?: style.fontSize) }
    // Shrinks the font size step by step while the last line is still ellipsized. Same keys as
    // textSize, so the callback writes to the current size state.
    val onTextLayout = remember(text, style, targetFontSize) {
        { textLayoutResult: TextLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // Writing this state recomposes and lays out again, repeating until the last line
                // fits.
                textSize *= TEXT_SCALE_REDUCTION_INTERVAL
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = color ?: style.color,
        fontSize = textSize,
        fontStyle = style.fontStyle,
        fontWeight = fontWeight ?: style.fontWeight,
        fontFamily = style.fontFamily,
        textAlign = textAlign,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
