/*
 * Draws a seat outline on a Canvas sized by the modifier, all in one color. It can first fill an
 * optional background that is rounded only at the bottom. It then draws top, left and right bands
 * of thickness E, a bottom band, and two quarter arcs that join the bands at the lower corners.
 * Every coordinate comes from the canvas size W by H, the fixed shadow height Sh and E.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum

@Composable
fun CustomSeat(
    modifier: Modifier = Modifier,
    color: Color,
    backgroundColor: Color? = null
) {
    // Raw pixels, not density scaled, so the corner arcs keep the same pixel size on every screen.
    val shadowHeight: Float = 8f
    Canvas(
        modifier = modifier
    ) {
        // [x1,y1] start point , [x2,y2] end point, W => width, H => height, Sh => shadowHeight, E => elbow
        val W = size.width
        val H = size.height
        val Sh = shadowHeight
        // Band thickness, converted to pixels with the canvas density.
        val E = dimenMinimum.toPx()
        if (backgroundColor != null) {
            val pathBg = Path()
            // Covers the whole canvas; only the bottom corners get an 8 px radius.
            val rect = Rect(Offset(0.0f, 0.0f), Size(W,H))
            pathBg.addRoundRect(
                RoundRect(
                    rect,
                    bottomRight = CornerRadius(8f),
                    bottomLeft = CornerRadius(8f)
                )
            )
            drawPath(pathBg, backgroundColor)
        }

        // Top side
        val topPath = Path().also {
            // Trapezoid whose slanted ends meet the side bands in mitred corners.
            it.moveTo(0f,0f)
            it.lineTo(E,0f + E)
            it.lineTo(W - E,0f + E)
            it.lineTo(W,0f)
            it.close()
        }
        drawPath(topPath, color)
        // Left side
        val leftPath = Path().also {
            it.moveTo(0f,0f)
            it.lineTo(E,0f + E)
            // The side bands stop Sh above the bottom, leaving a gap for the corner arcs.
            it.lineTo(E,H - Sh + 0f)
            it.lineTo(0f,H - Sh + 0f)
            it.close()
        }
        drawPath(leftPath, color)
        // Right side
        val rightPath = Path().also {
            it.moveTo(W,0f)
            it.lineTo(W - E,0f + E)
            it.lineTo(W - E,H - Sh + 0f)
            it.lineTo(W, H - Sh + 0f)
            it.close()
        }
        drawPath(rightPath, color)
        //Shadow Area
        val shadowPath = Path().also {
            // Inset by Sh on both sides so its ends meet the arcs.
            it.moveTo(0f + Sh, H + 0f)
            it.lineTo(0f + Sh, H - E + 0f)
            it.lineTo(W - Sh, H - E + 0f)
            it.lineTo(W - Sh, H + 0f)
            it.close()
        }
        drawPath(shadowPath, color)

        // Radius Sh lets each arc bridge the Sh gaps left by the side and bottom bands.
        val diameter: Float = 2 * Sh
        val xOffset2Sx: Float = E/2
        // The stroke is centred on the circle, so it is inset by E/2; with H=100 and E=4, y=82,
        // the circle reaches 98, and the stroke reaches 100.
        val yOffset2S: Float = H - xOffset2Sx - diameter + 0f

        // 2 shadow corner arcs

        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(x = xOffset2Sx, y = yOffset2S),
            size = Size(diameter,diameter),
            style = Stroke(
                width = E
            )
        )

        // Mirrors the left arc, sweeping from the right side to the bottom.
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(x = W - xOffset2Sx - diameter, y = yOffset2S),
            size = Size(diameter,diameter),
            style = Stroke(
                    width = E
            )
        )

    }

}
@Preview(showBackground = true, backgroundColor = 0xFFFFFF, widthDp = 50, heightDp = 50)
@Composable
fun SeatPrev() {
    // The theme is presumably needed so that dimenMinimum can resolve.
    IberiaTheme {
        CustomSeat(Modifier, color = Color.Black)
    }
}
