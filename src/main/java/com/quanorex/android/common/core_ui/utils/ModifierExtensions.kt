package com.quanorex.android.common.core_ui.utils

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey300

/**
 * Clips to a circle and draws border around it; when toggle is false the modifier is unchanged.
 */
fun Modifier.circleBorder(toggle: Boolean, border: BorderStroke): Modifier =
    if (toggle) this.clip(CircleShape).border(border, CircleShape) else this

/**
 * Loading-skeleton background that fades back and forth between two greys while shown.
 */
fun Modifier.crossfadeAnimatedBackground(): Modifier = composed {
    val transition = rememberInfiniteTransition()
    val color = transition.animateColor(
        initialValue = ibColorGrey200,
        targetValue = ibColorGrey300,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "crossfade_background_color"
    )
    this.background(color.value)
}
