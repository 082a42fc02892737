/*
 * Draws a horizontal row of circular dots for a pager, one per page, coloring the dot at
 * selectedIndex with selectedColor and all others with unselectedColor. The caller holds count and
 * selectedIndex and must recompose with a new index to move the highlight.
 */
package com.quanorex.android.common.core_ui.components.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
fun HorizontalPagerDotIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
) {

    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // Each of the count items is one dot; count 0 draws nothing, and a selectedIndex outside 0
        // until count leaves every dot unselected.
        items(count) { index ->
            Box(
                modifier = Modifier
                    .size(dimenMedium)
                    .clip(CircleShape)
                    .background(
                        color = if (index == selectedIndex) selectedColor else unselectedColor,
                    )
            )
            // Only gaps between dots get a spacer, so count 3 yields two gaps and no trailing
            // space.
            if (index < count - 1) {
                // The start padding alone gives this empty Spacer its spacingRegular width.
                Spacer(modifier = Modifier.padding(start = spacingRegular))
            }
        }
    }
}

@Preview
@Composable
fun PrevHorizontalPagerDotIndicator() {
    IberiaTheme {
        HorizontalPagerDotIndicator(
            count = 3,
            selectedIndex = 0,
            selectedColor = ibColorPrimaryRed500,
            unselectedColor = graySemiLight
        )
    }
}
