/*
 * Composables that each fill their whole layout slot with a Canvas: one draws a circle in a given
 * color and style, the other fills one half of the width, picking the side by direction.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
public fun Circle(
    color: Color,
    style: DrawStyle = Fill
) {
    Canvas(Modifier.fillMaxSize()) {
        // With no center or radius given, the circle is centered with radius half the smaller
        // side.
        drawCircle(
            color = color,
            style = style
        )
    }
}

@Composable
fun SemiRect(color: Color, lookingLeft: Boolean = true) {
    val layoutDirection = LocalLayoutDirection.current
    Canvas(Modifier.fillMaxSize()) {
        // The xor flips the side in RTL layouts. A 100-wide canvas with lookingLeft in LTR starts
        // at x 0; in RTL it starts at 50.
        val topLeft = if (lookingLeft xor (layoutDirection == LayoutDirection.Rtl)) Offset.Zero else Offset(
            x = size.width / 2,
            y = 0f
        )

        drawRect(
            color = color,
            topLeft = topLeft,
            size = Size(
                width = size.width / 2,
                height = size.height
            )
        )
    }
}
