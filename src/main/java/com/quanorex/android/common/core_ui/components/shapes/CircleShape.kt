/*
 * Draws a filled circle of one color that exactly fills a square of the given size, plus a themed
 * preview of it.
 */
package com.quanorex.android.common.core_ui.components.shapes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun CircleShape(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color,
) {
    // The radius is half the side converted to pixels, so 32.dp gives a 16.dp radius, and
    // drawCircle centres it in the Canvas by default.
    Canvas(modifier.size(size)) { drawCircle(color, radius = size.toPx() / 2f) }
}

@Composable
fun PrevCircleShape() {
    IberiaTheme {
        CircleShape(size = 32.dp, color = MaterialTheme.colorScheme.background)
    }
}
