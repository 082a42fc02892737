package com.quanorex.android.presentation.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.presentation.components.misc.HighlightLine
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.tabBar
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Tab for tab a bar with a name dinamically changed.
 *
 * @param modifier Modifier to be applied to the layout corresponding to the tab.
 * @param text Text show in the tab.
 * @param selected specifies if the tab is actived or not.
 * @param color color of the text and the line while the tab is active.
 * @param onClick Callback called on tab is clicked.
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    color: Color = ibColorPrimaryRed500,
    onClick: () -> Unit
) {
    // The whole column, text and line, is the tap target, and onClick runs on every tap, even when
    // the tab is already focused.
    Column(
        modifier = modifier.noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth is what lets TextAlign.Center center the name across the tab, since the
        // column aligns children to Start. A single line keeps tabs the same height when a name is
        // long.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingTiny),
            text = text,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = tabBar.copy(
                color = if (selected) color else ibColorGrey600,
                fontSize = fontSize2XS
            )
        )
        // Text and line switch to onFocusColor together. Unfocused, the line uses a lighter grey
        // than the text.
        HighlightLine(color = if (selected) color else ibColorGrey200, height = dimenTiny)
    }
}
