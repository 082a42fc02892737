/*
 * Draws a filled circle whose diameter matches the size given, in the given color, with a preview
 * showing it inside the app theme.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorPrimaryOrange

@Composable
fun CircleShape(modifier: Modifier = Modifier, size: Dp, color: Color) {
    // Radius is half the size in pixels, centred by default, so 100 dp gives a 50 dp radius that
    // fills the canvas edge to edge.
    Canvas(modifier = modifier.size(size), onDraw = {
        drawCircle(
            color = color,
            radius = size.toPx() / 2
        )
    })
}

@Preview
@Composable
fun PrevCircleShape() {
    IberiaTheme {
        CircleShape(
            size = 100.dp,
            color = ibColorPrimaryOrange
        )
    }
}
