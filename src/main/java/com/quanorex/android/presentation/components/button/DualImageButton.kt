/*
 * Lays out two icon-and-label buttons side by side across the full width, with a vertical divider
 * between them. Each button is built from a Pair of drawable id and UiText label, and each half
 * reports taps through its own callback.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
@Deprecated("moved to core_ui - Please use ActionRowCard")
fun DualImageButton(
    modifier: Modifier = Modifier,
    leftBtn: Pair<Int, UiText>,
    rightBtn: Pair<Int, UiText>,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
) {
    // IntrinsicSize.Min sets the row height to the tallest child's minimum intrinsic height, so
    // the fillMaxHeight buttons all stretch to one shared height instead of each wrapping its own
    // content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal 0.5f weights split the width left over after the unweighted divider is measured,
        // so both halves get the same width whatever their label lengths.
        ImageButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f),
            iconId = leftBtn.first,
            textValue = leftBtn.second,
            onClick = onLeftClick
        )
        // The spacingMedium padding insets the divider from the top and bottom of the row.
        VerticalLine(
            modifier = Modifier.padding(vertical = spacingMedium)
        )
        ImageButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f),
            iconId = rightBtn.first,
            textValue = rightBtn.second,
            onClick = onRightClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDualImageButton(
) {
    IberiaTheme {
    }
}
