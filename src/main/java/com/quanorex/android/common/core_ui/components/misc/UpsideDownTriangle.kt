/*
 * Draws a downward-pointing triangle, centered at the top of the full available width, by filling
 * a path in color and then stroking only its two slanted sides in borderColor. The top edge gets
 * no stroke.
 */
package com.quanorex.android.common.core_ui.components.misc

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

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite

@Composable
fun UpsideDownTriangle(
    color: Color = ibColorWhite,
    borderColor: Color = ibColorGrey200,
    borderStrokeWidth: Dp = dimenMinimum,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // For a maxWidth of 400dp the triangle is 100dp wide and 50dp tall, always a 2:1
        // width-to-height ratio.
        val width = maxWidth / 4
        val height = width / 2
        Canvas(modifier = Modifier.size(width, height)) {
            // With no initial moveTo the path starts at the canvas origin (top-left), and filling
            // closes the contour back to it, giving the corners (0,0), (w/2,h) and (w,0).
            val trianglePath = Path().apply {
                lineTo(size.width / 2f, size.height)
                lineTo(size.width, 0f)
                moveTo(0f, size.height)
                close()
            }

            drawPath(trianglePath, color)

            // The Dp width is converted to pixels with the canvas density.
            val strokeWidthPx = borderStrokeWidth.toPx()
            drawLine(borderColor, Offset(0f, 0f), Offset(size.width / 2, size.height), strokeWidthPx)
            drawLine(borderColor, Offset(size.width, 0f), Offset(size.width / 2, size.height), strokeWidthPx)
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
