/*
 * Renders text that shrinks its own font until it fits. Each layout pass whose last line is
 * ellipsized cuts the remembered font size by one percent. That state write causes a new layout,
 * and the loop repeats until no ellipsis remains. The color, weight and size arguments override
 * the matching values in the style.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * This factor is applied once per overflowing layout, so ten shrink steps leave 0.99^10 ≈ 0.904 of
 * the starting size, e.g. 16.sp becomes about 14.5.sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.99f

@Deprecated(
    "Este componente es para que se achique la letra y no se modifique el componente",
    ReplaceWith("Text(modifier = modifier, text = text,style = style,maxLines = maxLines, textAlign = textAlign)")
)
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color? = null,
    targetFontSize: TextUnit? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
) {
    // Remembered with text, style and targetFontSize as keys, so a change to any of them resets the
    // already shrunken size.
    val fontSizeState = remember(text, style, targetFontSize) { mutableStateOf(targetFontSize ?: style.fontSize) }
    // The style's properties are passed one by one so that fontSizeState.value replaces the
    // style's size. A null color or fontWeight falls back to the style's value.
    Text(
        text = text,
        modifier = modifier,
        color = color ?: style.color,
        fontSize = fontSizeState.value,
        fontFamily = style.fontFamily,
        fontStyle = style.fontStyle,
        fontWeight = fontWeight ?: style.fontWeight,
        textDecoration = style.textDecoration,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = {
            // Shrink the font while the last line is still ellipsized
            if (it.isLineEllipsized(it.lineCount - 1)) {
                // With the default maxLines of 1, the last line is the only line, so the check
                // repeats until the whole text fits on one line.
                fontSizeState.value *= TEXT_SCALE_REDUCTION_INTERVAL
            }
        },
    )
}
