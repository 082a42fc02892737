/*
 * Draws a horizontal dashed line on a Canvas whose height equals the stroke width, so the line
 * drawn through the vertical middle fills the canvas from top to bottom; a preview shows the
 * defaults inside IberiaTheme.
 */
package com.quanorex.android.common.core_ui.components.line

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * The pattern repeats dashWidth drawn then gapWidth blank and, with phase 0, begins with a dash at
 * x = 0; 4.dp dashes with 8.dp gaps start at 0, 12 and 24 dp.
 */
@Composable
fun DashLineSeparator(
    modifier: Modifier = Modifier,
    height: Dp = dimenMinimum,
    dashWidth: Dp = dimenSmall,
    gapWidth: Dp = dimenMedium,
    color: Color = MaterialTheme.colorScheme.primary,
    extendFullWidth: Boolean = true,
) {
    Canvas(
        modifier = modifier
            .let {
                // When false, the width comes only from the caller's modifier and the parent's
                // constraints.
                if (extendFullWidth) it.fillMaxWidth() else it
            }
            .height(height),
        onDraw = {
            drawLine(
                color = color,
                start = Offset(x = 0.0f, y = size.height / 2),
                end = Offset(x = size.width, y = size.height / 2),
                // Alternating dash and gap lengths along the line
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(dashWidth.toPx(), gapWidth.toPx()), 0f
                ),
                strokeWidth = height.toPx()
            )
        }
    )
}

@Composable
@Preview
private fun DashLineSeparatorPreview() {
    IberiaTheme {
        DashLineSeparator()
    }
}
