/*
 * Draws a downward-pointing triangle that takes its size from the available width, with one colour
 * for the fill and another for the two slanted edges. The box fills the width and centres the
 * canvas at the top, so the tip points down at the horizontal centre.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorWhite

@Composable
fun UpsideDownTriangle(
    color: Color = ibColorWhite,
    borderColor: Color = ibColorGrey200,
    borderStrokeWidth: Dp = dimenMinimum
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // For a parent 400dp wide, the canvas is 100dp wide and 50dp tall, so the triangle keeps
        // its 2:1 shape at any width.
        val width = maxWidth / 4
        val height = width / 2
        Canvas(modifier = Modifier.size(width, height)) {
            val path = Path()
            // The path starts at the top-left origin, so the filled shape runs from the top-left
            // corner to the bottom centre to the top-right corner.
            path.apply {
                lineTo(size.width / 2, size.height)
                lineTo(size.width, 0F)
                moveTo(0F, size.height)
                close()
            }

            drawPath(path, color)

            // The lines are drawn after the fill so they sit on top of it; only the two slanted
            // edges get a border, and the top edge has none.
            drawLine(
                color = borderColor,
                start = Offset(0F, 0F),
                end = Offset(size.width / 2, size.height),
                strokeWidth = borderStrokeWidth.toPx()
            )
            drawLine(
                color = borderColor,
                start = Offset(size.width, 0F),
                end = Offset(size.width / 2, size.height),
                strokeWidth = borderStrokeWidth.toPx()
            )
        }
    }
}

@Preview
@Composable
fun PrevUpsideDownTriangle() {
    IberiaTheme {
        UpsideDownTriangle()
    }
}
