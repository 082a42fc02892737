/*
 * Shows or hides content by sliding it horizontally over 500 ms together with a fade; the 500 ms
 * tween times only the slide, and the fades keep their default timing.
 */
package com.quanorex.android.common.core_ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable

@Composable
fun SlideInOutRight(
    visible : Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(tween(durationMillis = 500)) {
            // The offset is the content's full width, so a 300 px wide panel starts 300 px to the
            // right of its place; the fade-in starts from 30% opacity.
            it
        } + fadeIn(initialAlpha = 0.3f),
        exit = slideOutHorizontally(tween(durationMillis = 500)) {
            // On exit the content moves right by its full width while fading to fully transparent.
            it
        } + fadeOut(targetAlpha = 0f),
        content = content

    )
}
