/*
 * Draws a vertical dashed line that fills the height of its slot, with configurable thickness,
 * dash, gap and colour; the defaults come from theme dimensions and the Material primary colour.
 */
package com.quanorex.android.common.core_ui.components.line

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall

@Composable
fun VerticalDashLineSeparator(
    modifier: Modifier = Modifier,
    width: Dp = dimenMinimum,
    dash: Dp = dimenSmall,
    gap: Dp = dimenMedium,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    // The canvas is exactly as wide as the stroke, so the centred line fills it; for example,
    // width 2 dp at density 2 gives a 4 px canvas with the line at x = 2 px.
    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(width)
    ) {
        // The dash and gap are converted to pixels here so they scale with density, and phase 0
        // starts the pattern with a full dash at the top.
        drawLine(
            color = color,
            start = Offset(size.width / 2F, 0F),
            end = Offset(size.width / 2F, size.height),
            strokeWidth = width.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dash.toPx(), gap.toPx()),
                phase = 0F
            )
        )
    }
}

@Preview
@Composable
private fun VerticalDashLineSeparatorPreview() {
    IberiaTheme {
        VerticalDashLineSeparator()
    }
}
