/*
 * Renders a collapsible section whose header shows a title and a red-tinted arrow, with the body
 * shown only while expanded. The component keeps no open/closed state of its own: the caller
 * passes `expanded` and flips it in `onSelected`, as the preview does with a remembered Boolean.
 * The arrow's angle animates toward the new value, while the body and separators switch at once.
 */
package com.quanorex.android.common.core_ui.components.expandable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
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
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Stateless. Every tap only reports through `onSelected`, so the header changes only after the
 * caller recomposes it with a new `expanded` value.
 */
@Composable
fun DropDownItem(
    modifier: Modifier = Modifier,
    title: UiText,
    titleStyle: TextStyle = labelSmallBoldMid.copy(color = ibColorGrey500),
    expanded: Boolean,
    onSelected: () -> Unit,
    content: @Composable () -> Unit
) {
    // Targets 0 degrees when expanded and 180 when collapsed, over 500 ms. A toggle during the
    // animation retargets from the current angle rather than jumping.
    val rotation: Float by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )

    Column(
        modifier = modifier.noRippleClickable {
            onSelected()
        }
    )
    {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = spacingSemiLarge)
                .padding(start = spacingRegular, end = spacingSemiLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = title.asComposableString(), modifier = Modifier, style = titleStyle)

            Image(
                painter = painterResource(id = R.drawable.up_arrow),
                contentDescription = null,
                modifier = Modifier.graphicsLayer {
                    // Reading `rotation` inside the `graphicsLayer` block applies each animation
                    // frame at the layer level. The drawable is shown as-is when expanded and
                    // turned half a circle when collapsed.
                    rotationZ = rotation
                },
                colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
            )
        }
        // This switch is not animated. The dashed line and content appear or vanish in the same
        // frame that the arrow starts turning.
        if (expanded) {
            DashLineSeparator(
                Modifier.padding(
                    start = spacingLarge,
                    end = spacingSemiLarge,
                    bottom = spacingSemiRegular
                ),
                color = ibColorGrey500
            )
            content()
        } else {
            // When collapsed, the solid separator takes the place of both the dashed line and the
            // content.
            LineSeparator()
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewDropDownItem() {
    // The state lives in the preview, outside the component, mirroring how real callers must own
    // `expanded`.
    var expanded by remember { mutableStateOf(false) }
    IberiaTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // An empty `content` block means the preview exercises only the header, the arrow and
            // the separator swap.
            DropDownItem(
                title = stringResource(id = R.string.label_private_expand).asUiText(),
                expanded = expanded,
                onSelected = {
                    expanded = !expanded
                },
                content = {}
            )
        }
    }
}
