/*
 * Draws a dashed horizontal rule across the full width of its slot: a Spacer reserves
 * spacingMinimum of height and the line is painted behind it.
 */
package com.quanorex.android.common.core_ui.components.line

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.spacingMinimum

@Composable
fun SeparateDashedLine(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .height(spacingMinimum)
            .fillMaxWidth()
            .drawBehind {
                // Drawn right to left along the top edge; stroke width 0 gives a one-pixel
                // hairline at any density, and phase 5 into the 12 px dash / 12 px gap pattern
                // makes the first dash at the right edge 7 px long.
                drawLine(
                    color = graySemiLight,
                    start = Offset(size.width, 0f),
                    end = Offset(0f, 0f),
                    strokeWidth = 0f,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(12f, 12f),
                        phase = 5f,
                    )
                )
            }
    )
}

@Preview
@Composable
private fun SeparateDashedLinePreview() {
    IberiaTheme {
        SeparateDashedLine()
    }
}
