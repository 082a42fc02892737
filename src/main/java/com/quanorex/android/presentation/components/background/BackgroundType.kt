package com.quanorex.android.presentation.components.background

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each type carries the top padding of the diagonal in BackgroundDiagonalIberia; customOffsetTop
 * replaces it. Both IMAGE types share the same offset.
 */
enum class BackgroundType(val offsetTop: Dp) {
    DEFAULT(200.dp),
    IB_PLUS(100.dp),
    IMAGE_WITH_RED(300.dp),
    IMAGE_WITH_WHITE(300.dp),
    TOP_RED(0.dp)
}
