/*
 * Wraps content in AnimatedVisibility so it slides in from the right while fading up from 30%
 * opacity. It slides back out to the right while fading to fully transparent, and each slide takes
 * 500 ms.
 */
package com.quanorex.android.presentation.components.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun SlideInOutRight(
    visible: Boolean,
    content:  @Composable AnimatedVisibilityScope.() -> Unit
) {

    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
            initialOffsetX = { it }
        ) + fadeIn(initialAlpha =  0.3f),
        exit = slideOutHorizontally(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
            targetOffsetX = {it}
        ) + fadeOut(targetAlpha =  0f),
        content = content
    )
}
