/*
 * Draws a looping "flight" illustration: a dashed cubic curve runs from a take-off icon circle in
 * the top-start corner to a landing icon circle in the bottom-end corner, with a filled dot
 * travelling along it. AnimatedFlightToShare stacks the full-size PathAnimation canvas under the
 * two circles. PathAnimation computes its curve endpoints from the same shapeSize, so the ends
 * meet the circles' edges. A 2-second infinite transition drives the dot's progress. Each frame
 * the canvas rebuilds the curve for the current size and measures it to place the dot.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.share

import android.graphics.PathMeasure
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.shapes.CircleBorderShape
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun AnimatedFlightToShare(modifier: Modifier = Modifier, color: Color = ibColorWhite, shapeSize: Dp = dimenXLarge) {
    // The canvas is declared first, so the icon circles draw over it and hide the ends of the
    // dashed line.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        PathAnimation(modifier = Modifier.fillMaxSize(), color = color, shapeSize = shapeSize)
        // The tint contrasts with the circle fill: white circles get red icons, and any other
        // color gets white icons.
        CircleBorderShape(modifier = Modifier.align(Alignment.TopStart), size = shapeSize, color = color, showBorder = false) {
            Icon(
                painterResource(R.drawable.ic_plane_take_off),
                null,
                modifier = Modifier,
                tint = if (color == ibColorWhite) ibColorPrimaryRed500 else ibColorWhite
            )
        }
        CircleBorderShape(modifier = Modifier.align(Alignment.BottomEnd), size = shapeSize, color = color, showBorder = false) {
            Icon(
                painterResource(R.drawable.ic_plane_landing),
                null,
                modifier = Modifier,
                tint = if (color == ibColorWhite) ibColorPrimaryRed500 else ibColorWhite
            )
        }
    }
}

/**
 * The default shapeSize here is dimenRegular, unlike the caller's dimenXLarge, so the preview
 * renders with smaller end offsets.
 */
@Composable
private fun PathAnimation(modifier: Modifier = Modifier, color: Color= ibColorWhite, shapeSize: Dp = dimenRegular) {
    // Infinite transition
    val infinite = rememberInfiniteTransition(label = "path-progress")

    // This goes from 0 to 1 linearly every 2000 ms and then jumps back to 0. Because it is read
    // only inside the Canvas lambda, each frame redraws the canvas.
    val progress = infinite.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "t"
    )

    val density = LocalDensity.current
    // The Path is kept across recompositions and reset on every draw, so it always matches the
    // current canvas size.
    val path = remember { Path() }

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height

        path.reset()
        // The curve starts at the bottom centre of the top-start circle. For example, a 48 px
        // shapeSize starts it at (24, 48).
        path.moveTo(shapeSize.toPx() / 2, shapeSize.toPx())

// Define the control points
        val controlX1 = shapeSize.toPx() / 2
        // With w = 300 and h = 600 and a 48 px shape, the controls are (24, 600) and (300, 100),
        // and the end is (276, 552). The curve bows down the left side, then up towards the right.
        val controlY1 = h

        val controlX2 = w
        val controlY2 = h / 6

// Create the curve using two control points
        path.cubicTo(
            controlX1, controlY1,  // First control point
            controlX2, controlY2,  // Second control point
            w - shapeSize.toPx() / 2, h - shapeSize.toPx()        // End point
        )

        // The dash pattern repeats every 8.25 × dimenSmall: long dash, gap, short dot, gap. The
        // round caps make the short segment look like a dot.
        val dashStroke = Stroke(
            width = dimenSmall.toPx(),
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(
                    (dimenSmall * 4).toPx(),  // dash
                    (dimenSmall * 2).toPx(),  // gap
                    (dimenSmall / 4).toPx(),  // dot
                    (dimenSmall * 2).toPx()   // gap
                ),
                phase = 0f
            )
        )

        drawPath(path = path, color = color, style = dashStroke)

        // Move a small circle along the path
        val measurablePath = path.asAndroidPath()
        // forceClosed is false, so the length covers only the open curve and not a closing segment
        // back to the start.
        val nativePathMeasure = PathMeasure(measurablePath, false)
        val length = nativePathMeasure.length
        // The dot is skipped when the measured path has no length.
        if (length > 0f) {
            // For example, a 400 px length at progress 0.25 puts the dot 100 px along the curve.
            val distance = length * progress.value
            val pos = FloatArray(2)
            // Only the x and y position is written into pos. The tangent is passed as null because
            // nothing here uses the direction.
            nativePathMeasure.getPosTan(distance, pos, null)

            drawCircle(
                color = color,
                radius = dimenSmall.toPx() * 3,
                center = Offset(pos[0], pos[1]),
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun PathAnimationPrev() {
    IberiaTheme {
        PathAnimation()
    }
}
