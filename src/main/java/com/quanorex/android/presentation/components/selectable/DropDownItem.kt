/*
 * Draws a collapsible section: a clickable title row with an arrow icon, then either the caller's
 * content or a single separator line. The component holds no open/closed state of its own. The
 * caller passes `expanded` and flips it in `onSelected`, and each change re-targets the arrow's
 * rotation animation and switches what appears below the row.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Angle used while collapsed. Turning the icon half a circle shows it inverted compared with its
 * unrotated open state.
 */
private const val ROTATION_DEGREES = 180f

@Composable
fun DropDownItem(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = labelSmall.copy(color = ibColorGrey500),
    expanded: Boolean,
    onSelected: () -> Unit,
    content: @Composable () -> Unit
) {
    // When `expanded` changes, the angle animates over 500 ms toward 0 (open) or 180 (closed),
    // starting from wherever it currently is. On first composition it starts at the target, so it
    // does not animate.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded) 0f else ROTATION_DEGREES,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any tap on the row only reports the tap through `onSelected`. Nothing changes on screen
        // until the caller passes a new `expanded` value.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = spacingSemiLarge)
                .padding(start = spacingRegular, end = spacingSemiLarge)
                .noRippleClickable { onSelected() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = title, style = titleStyle)
            Image(
                painter = painterResource(id = R.drawable.up_arrow),
                modifier = Modifier.graphicsLayer {
                    // The angle is read inside the layer block, so each animation frame updates
                    // the layer's rotation instead of recomposing the whole row.
                    rotationZ = rotationAngle
                },
                contentDescription = null,
                colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
            )
        }
        // Content is composed only while expanded. Collapsing drops it from composition, so
        // anything it remembers is lost and rebuilt on reopening.
        if (expanded) {
            DashLineSeparator(
                modifier = Modifier.padding(
                    start = spacingLarge,
                    end = spacingSemiLarge,
                    bottom = spacingSemiRegular
                ),
                color = graySemiLight
            )
            content()
        } else {
            // The collapsed state uses a plain separator in place of the dashed one and the
            // content.
            LineSeparator()
        }
    }
}

@Preview
@Composable
fun PreviewDropDownItem() = IberiaTheme {
    // The preview keeps the toggle state itself because the component needs an outside owner for
    // it.
    var onclick by remember { mutableStateOf(false) }
    DropDownItem(title = stringResource(id = R.string.label_private_expand),
        expanded = onclick,
        onSelected = { onclick = !onclick },
        content = {})
}
