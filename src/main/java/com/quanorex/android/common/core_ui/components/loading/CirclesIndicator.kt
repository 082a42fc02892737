/*
 * Draws a looping loader of two overlapping bordered circles that each grow from nothing and fade
 * out late in every one-second cycle. Each circle has its own scale and alpha Animatable, driven
 * by its own LaunchedEffect, and the second circle starts 500 ms later so the pulses alternate.
 * The animated values are read during composition, paired by index and applied through
 * graphicsLayer, so drawing changes while layout size does not.
 */
package com.quanorex.android.common.core_ui.components.loading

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import kotlinx.coroutines.delay

@Composable
fun CirclesIndicator(
    modifier: Modifier = Modifier,
    size: Dp = dimenXLarge,
) {
    // Start offset per index: circle 0 starts at 0 ms and circle 1 at 500 ms, half of the 1000 ms
    // cycle.
    val initialDelay = 500L

    // Only used to alternate border colours; the lists below hold two entries each.
    val circleCount = 2

    // remember keeps each Animatable across recompositions, so the LaunchedEffect keys stay stable
    // and the animations are not restarted.
    val scales = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )

    val alphas = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )
    // Each circle grows from nothing to full size, staggered by its index
    scales.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // The delay runs once, and Restart repeats then keep the half-cycle offset.
            delay(index * initialDelay)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1000
                        0f at 0 with LinearEasing
                        1f at 1000 with LinearEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }
    // Each circle stays opaque for most of the cycle, then fades out at the end
    alphas.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            delay(index * initialDelay)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1000
                        1f at 0 with LinearOutSlowInEasing
                        // For example, at 500 ms a circle is at half scale and fully opaque, and
                        // by 1000 ms it is full size and fully faded, so the jump back to scale 0
                        // happens while it is invisible.
                        1f at 750 with LinearOutSlowInEasing
                        0f at 1000 with LinearOutSlowInEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }


    // Reading value here subscribes to the animation state, so this composable recomposes on every
    // frame.
    val scale = scales.map { it.value }
    val alpha = alphas.map { it.value }
    val values = scale.zip(alpha)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both circles share size and alignment, and graphicsLayer scales about the centre by
        // default, so each grows outward from the middle.
        values.forEachIndexed { index, pair ->
            val borderColor = if (index % circleCount == 0) {
                MaterialTheme.colorScheme.primary
            } else {
                ibColorGrey700
            }
            Box(modifier = Modifier
                .size(size)
                .graphicsLayer {
                    scaleX = pair.first
                    scaleY = pair.first
                    this.alpha = pair.second
                }
                .border(
                    width = dimenMinimum,
                    borderColor,
                    shape = CircleShape
                )
            )
        }
    }

}

@Preview
@Composable
fun CirclesIndicatorPreview() {
    IberiaTheme {
        CirclesIndicator()
    }
}
