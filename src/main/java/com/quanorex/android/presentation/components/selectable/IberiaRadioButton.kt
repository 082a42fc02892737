/*
 * Draws a custom radio indicator on a Canvas: when enabled, a grey 1dp outline ring with a red dot
 * that grows in once selected; when disabled, a solid grey disc with no dot. The composable only
 * shows state and takes no click handler, so callers own the selection. The animated dot radius is
 * read inside the draw lambda, so each animation frame redraws the canvas.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.IberiaTheme

@Preview(showBackground = false)
@Composable
fun PrevIberiaRadioButton() {
    IberiaTheme {
        IberiaRadioButton(selected = false)
    }
}

@Composable
fun IberiaRadioButton(
    enabled: Boolean = true,
    selected: Boolean
) {
    val colors = RadioButtonDefaults.colors(
        selectedColor = ibColorPrimaryRed500,
        disabledColor = ibColorGrey200
    )
    val radioColor = colors.radioColor(enabled, selected)
    // The dot radius animates between 0 and 4dp (an 8dp diameter halved) over RADIO_ANIMATION
    // milliseconds, so deselecting shrinks it back to nothing.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) 8.dp / 2 else 0.dp,
        animationSpec = tween(durationMillis = RADIO_ANIMATION)
    )
    // Outer ring (filled when disabled), plus a centred dot when enabled and selected
    val drawer: DrawScope.() -> Unit = remember(enabled, selected, radioColor, dotRadius) {
        {
            val strokeWidth = RadioStrokeWidth.toPx()
            // Half the stroke is subtracted because a Stroke is drawn centred on its radius: with
            // a 10dp radius and a 1dp stroke, the path sits at 9.5dp and the ring's outer edge at
            // 10dp.
            val adjustedStrokeWidth = strokeWidth / 2
            drawCircle(
                if (enabled) graySemiLight else ibColorGrey200,
                radius = RadioRadius.toPx() - adjustedStrokeWidth,
                style = if (enabled) Stroke(strokeWidth) else Fill
            )
            if (enabled && selected) {
                // The same half-stroke is taken off the dot, so a fully grown dot has a radius of
                // 4dp - 0.5dp = 3.5dp.
                drawCircle(
                    radioColor.value,
                    radius = dotRadius.value.toPx() - adjustedStrokeWidth,
                    style = Fill
                )
            }
        }
    }

    // requiredSize fixes the canvas at 24dp whatever constraints arrive, leaving margin around the
    // 20dp ring diameter.
    Canvas(
        Modifier
            .wrapContentSize(Alignment.Center)
            .padding(2.dp)
            .requiredSize(RadioSize),
        onDraw = drawer
    )
}

private val RadioRadius = 10.dp
private val RadioStrokeWidth = 1.dp
private val RadioSize = 24.dp
private const val RADIO_ANIMATION = 100
