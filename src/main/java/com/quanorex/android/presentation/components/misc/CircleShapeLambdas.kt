/*
 * Holds one composable lambda that draws a single 8 dp CircleShape in the theme's primary red 500
 * color.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.ibColorPrimaryRed500

object ComposableSingletonsCircleShapeKt {
    internal val lambda1: @Composable () -> Unit = {
        CircleShape(size = 8.dp, color = ibColorPrimaryRed500)
    }
}
