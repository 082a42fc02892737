package com.quanorex.android.common.core_ui.components.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One edge line: its stroke width and colour.
 */
data class Border(val strokeWidth: Dp, val color: Color)

/**
 * Draws a line along the top and/or bottom edge behind the content; an edge given as null gets
 * no line. The lines are drawn inside the bounds and take no layout space.
 */
fun Modifier.border(top: Border? = null, bottom: Border? = null): Modifier = drawBehind {
    top?.let {
        val stroke = it.strokeWidth.toPx()
        drawLine(it.color, Offset(0f, stroke / 2), Offset(size.width, stroke / 2), stroke)
    }
    bottom?.let {
        val stroke = it.strokeWidth.toPx()
        drawLine(it.color, Offset(0f, size.height - stroke / 2), Offset(size.width, size.height - stroke / 2), stroke)
    }
}
