/*
 * Draws a tappable badge: a white half-disc with a thin grey rim, centred at the top of a
 * full-width box, with three red dots over it. The box stacks a Canvas and a Row, both aligned to
 * top centre, so the dots sit over the drawing. A tap anywhere in the box calls onClick, with no
 * ripple.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny

@Composable
fun SemiCircleWithDots(onClick: () -> Unit) {
    // The box fills the full width, so the whole row is tappable, not just the half-disc, and
    // TopCenter centres both children horizontally.
    Box(
        Modifier
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.TopCenter
    ) {
        // The canvas is half as tall as it is wide. The grey stroke is drawn first, then the white
        // fill, which covers the inner half of the stroke width, so only the outer rim stays grey.
        // The stroke uses useCenter = false, so no grey line runs along the flat bottom edge.
        Canvas(
            modifier = Modifier.size(dimen2XLarge, dimen2XLarge / 2),
            onDraw = {
                // The arc's oval is twice the canvas height so only its upper half is drawn
                drawArc(
                    color = ibColorGrey200,
                    startAngle = -180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    size = Size(size.width, size.height * 2),
                    style = Stroke(
                        width = dimenMinimum.toPx(),
                        cap = StrokeCap.Round
                    )
                )
                drawArc(
                    color = ibColorWhite,
                    startAngle = -180f,
                    sweepAngle = 180f,
                    useCenter = true,
                    size = Size(size.width, size.height * 2),
                    style = Fill
                )
            }
        )
        // The row is declared after the canvas, so it is drawn on top of it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                // The top padding of spacingSemiRegular pushes each dot down from the top edge so
                // it sits inside the half-disc.
                CircleShape(
                    modifier = Modifier.padding(top = spacingSemiRegular, end = spacingTiny),
                    size = dimenSmall,
                    color = ibColorPrimaryRed500
                )
            }
        }
    }
}

@Preview
@Composable
fun SemiCircleWithDotsPrev() {
    IberiaTheme {
        // The preview passes an empty click handler.
        SemiCircleWithDots {}
    }
}
