/*
 * Draws a custom radio indicator on a Canvas: an outer circle and, only when enabled and selected,
 * a filled inner dot with an animated radius. Colors start from Material's RadioButtonDefaults
 * with brand overrides and are reduced to one color for each enabled/selected combination. The
 * drawing lambda is remembered on its inputs, so it is rebuilt only when enabled, selected, the
 * color or the animation state object changes.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun IberiaRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean
) {
    val dotSize = 8.dp

    val colors = RadioButtonDefaults.colors(
        selectedColor = ibColorPrimaryRed500,
        disabledSelectedColor = ibColorGrey200,
        disabledUnselectedColor = ibColorGrey200
    )
    // This picks one of four colors, but only the enabled-and-selected result ever reaches the
    // screen, because the inner dot is skipped in every other case.
    val selectedColor = when {
        enabled && selected -> colors.selectedColor
        enabled && !selected -> colors.unselectedColor
        !enabled && selected -> colors.disabledSelectedColor
        else -> colors.disabledUnselectedColor
    }

    // Animates the dot radius over 100 ms: selecting grows it from 0 to 4dp, which is half of
    // dotSize, and deselecting shrinks it back to 0.
    val state = animateDpAsState(
        targetValue = if (selected) dotSize / 2 else 0.dp,
        animationSpec = tween(
            durationMillis = 100
        )
    )

    // After 2dp of padding the canvas is forced to exactly 24dp, so the drawing is centered in a
    // 24dp square whatever size the parent offers.
    Canvas(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .padding(2.dp)
            .requiredSize(24.dp),
        onDraw = remember(enabled, selected, selectedColor, state) {
            {
                // 10dp is used as a radius. The ring is drawn at 10 - 0.5 = 9.5dp, so the 1dp
                // stroke straddles that line and its outer edge lands at 10dp.
                val radioOuterCircleSize = 10.dp.toPx()
                val radioOuterCircleUnselectedStrokeWidth = 1.dp.toPx()
                // When disabled, the outer shape uses the lighter grey and is a filled disc
                // instead of a 1dp ring.
                val radioOuterCircleUnselectedStrokeColor =
                    if (enabled) ibColorGrey400 else ibColorGrey200

                // Draw outer circle
                drawCircle(
                    color = radioOuterCircleUnselectedStrokeColor,
                    radius = radioOuterCircleSize - radioOuterCircleUnselectedStrokeWidth / 2,
                    style = if (enabled)
                        Stroke(width = radioOuterCircleUnselectedStrokeWidth)
                    else
                        Fill
                )
                // The same half-stroke offset is subtracted here, so a fully grown dot has a
                // radius of 4 - 0.5 = 3.5dp.
                if (enabled && selected) {
                    // Draw inner circle
                    drawCircle(
                        color = selectedColor,
                        radius = state.value.toPx() - radioOuterCircleUnselectedStrokeWidth / 2,
                        style = Fill
                    )
                }
            }
        }
    )
}

@FontScalePreviews
@Composable
fun PrevIberiaRadioButton() {
    IberiaTheme {
        Row {
            IberiaRadioButton(selected = true)
            IberiaRadioButton(selected = false)
        }
    }
}
