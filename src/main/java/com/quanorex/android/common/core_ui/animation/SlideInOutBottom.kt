/*
 * Shows or hides content by sliding it vertically over 500 ms together with a fade; the 500 ms
 * tween times only the slide, and the fades keep their default timing.
 */
package com.quanorex.android.common.core_ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

@Composable
fun SlideInOutBottom(
    visible : Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(tween(durationMillis = 500)) {
            // The offset is the content's full height, so a 200 px tall panel starts 200 px below
            // its resting place; the fade-in starts from 30% opacity, not zero.
            it
        } + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically(tween(durationMillis = 500)) {
            // On exit the content moves down by its full height while fading to fully transparent.
            it
        } + fadeOut(targetAlpha = 0f),
        content = content

    )
}
