/*
 * Draws a loading indicator of two overlapping circle outlines that each grow from nothing to full
 * size and fade out at the end of a one-second cycle. Every circle has its own scale and alpha
 * Animatable, each driven by its own LaunchedEffect coroutine. The second circle starts 500 ms
 * later, so the two pulses run half a cycle apart. The animated values are read during composition
 * and applied through a graphics layer on each bordered circle.
 */
package com.quanorex.android.presentation.components.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.grayDarker
import kotlinx.coroutines.delay

@Composable
fun CirclesIndicator(
    modifier: Modifier = Modifier,
    circleSize: Dp = dimenXLarge,
) {

    // Calling remember inside map works only because the count stays fixed at two, so each
    // remembered slot keeps the same Animatable across recompositions.
    val scales = (0 until 2).map { remember { Animatable(0f) } }
    val alphas = (0 until 2).map { remember { Animatable(0f) } }

    scales.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Circle 0 starts at once and circle 1 after 500 ms, which is half of the 1000 ms
            // cycle.
            delay(timeMillis = index * 500L)

            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1_000
                        // Scale rises linearly, for example 0.25 at 250 ms, and Restart then jumps
                        // it back to 0.
                        0f at 0 with LinearEasing
                        1f at 1_000 with LinearEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    alphas.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            delay(timeMillis = index * 500L)

            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1_000
                        // Alpha stays fully opaque for the first 750 ms and then fades to 0 over
                        // the last 250 ms, so each circle disappears just as it reaches full size.
                        1f at 0 with LinearOutSlowInEasing
                        1f at 750 with LinearOutSlowInEasing
                        0f at 1_000 with LinearOutSlowInEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    val scaleValues = scales.map { it.value }
    val alphaValues = alphas.map { it.value }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Circles are paired with their scale and alpha by index; even indices use the primary
        // color, odd indices use grayDarker.
        scaleValues.zip(alphaValues).forEachIndexed { index, (scale, alpha) ->

            val color = if (index % 2 == 0) MaterialTheme.colors.primary else grayDarker

            Box(
                modifier = Modifier
                    .size(circleSize)
                    .graphicsLayer {
                        // Scaling inside graphicsLayer changes only drawing, not layout, so each
                        // circle keeps circleSize and grows around its centre.
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    }
                    .border(
                        shape = CircleShape,
                        width = dimenMinimum,
                        color = color
                    )
            )

        }
    }

}

/**
 * Shows the indicator with default sizing inside the app theme.
 */
@Preview(showBackground = true)
@Composable
fun CirclesIndicatorPreview() {
    IberiaTheme {
        CirclesIndicator()
    }
}
