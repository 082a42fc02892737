package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import com.quanorex.android.common.core_ui.components.border.Border

/**
 * Draws a line along the start and/or end edge behind the content (start is the left edge in
 * left-to-right layouts); an edge given as null gets no line. Written from its callers (SeatsMap):
 * the shared Border modifier draws only top and bottom edges.
 */
fun Modifier.border(start: Border? = null, end: Border? = null): Modifier = drawBehind {
    val isRtl = layoutDirection == LayoutDirection.Rtl
    val left = if (isRtl) end else start
    val right = if (isRtl) start else end
    left?.let {
        val stroke = it.strokeWidth.toPx()
        drawLine(it.color, Offset(stroke / 2, 0f), Offset(stroke / 2, size.height), stroke)
    }
    right?.let {
        val stroke = it.strokeWidth.toPx()
        drawLine(it.color, Offset(size.width - stroke / 2, 0f), Offset(size.width - stroke / 2, size.height), stroke)
    }
}
