package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Full-width bar in a solid color. A Spacer has no content, so its height comes only from
 * height.
 */
@Composable
fun HighlightLine(
    color: Color,
    height: Dp
) {
    Spacer(
        modifier = Modifier
            .background(color)
            .height(height)
            .fillMaxWidth()
    )
}
