/*
 * Draws a vertical dashed line as tall as the space it is given and as wide as its stroke. The
 * width parameter sets both the canvas width and the stroke width. The line runs down the
 * horizontal centre of the canvas. Dash and gap lengths are converted from Dp to pixels when
 * drawn.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenSmall

@Composable
fun VerticalDashLineSeparator(
    modifier: Modifier = Modifier,
    width: Dp = dimenMinimum,
    dash: Dp = dimenSmall,
    gap: Dp = dimenMedium,
    color: Color = MaterialTheme.colors.primary,
) {
    // The canvas is exactly as wide as the stroke, so the line fills its width with no side
    // margin.
    Canvas(
        modifier = modifier.fillMaxHeight().width(width)
    ) {

        val strokeWidthPx = width.toPx()
        // Centring the start point at size.width / 2 keeps the stroke inside the canvas: a
        // 4px-wide canvas puts the line at x = 2, covering 0 to 4.
        val verticalLine = Offset(size.width / 2f, 0f)
        val verticalLineEnd = Offset(size.width / 2f, size.height)

        // The dash array alternates drawn and blank lengths, and phase 0 starts the pattern with a
        // full dash at the top.
        drawLine(
            color = color,
            start = verticalLine,
            end = verticalLineEnd,
            strokeWidth = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash.toPx(), gap.toPx()), 0f)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    DashLineSeparator()
}
