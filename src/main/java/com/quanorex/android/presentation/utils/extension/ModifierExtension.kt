/*
 * Compose modifier helpers: a click handler that shows no ripple or other indication, and a
 * modifier that draws a line of its own colour along each of the four edges.
 */
package com.quanorex.android.presentation.utils.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.quanorex.android.presentation.theme.dimenTiny

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // It is remembered so the same interaction source survives recomposition, and indication null
    // removes the visual press feedback.
    val noRippleInteractionSource = remember { MutableInteractionSource() }
    return@composed clickable(
        interactionSource = noRippleInteractionSource,
        indication = null,
    ) {
        onClick()
    }
}

fun Modifier.bordersColors(
    start: Color,
    top: Color,
    end: Color,
    bottom: Color
) = composed {
    // The lines are drawn behind the content, each dimenTiny wide in pixels. A stroke is centred
    // on its edge, so half of it lies outside the bounds.
    drawBehind {
        val width = size.width
        val height = size.height
        //Start
        drawLine(
            start,
            Offset(0f, 0f),
            Offset(0f, height),
            strokeWidth = dimenTiny.toPx()
        )
        //Top
        drawLine(top, Offset(0f, 0f), Offset(width, 0f), strokeWidth = dimenTiny.toPx())
        //End
        drawLine(
            end,
            Offset(width, 0f),
            Offset(width, height),
            strokeWidth = dimenTiny.toPx()
        )
        //Bottom
        drawLine(bottom, Offset(0f, height), Offset(width, height), strokeWidth = dimenTiny.toPx())
    }
}
