/*
 * Shows a pager's position as a horizontal row of round dots, one per page. Exactly one dot, the
 * one whose index equals selectedIndex, is filled with selectedColor, and every other dot uses
 * unselectedColor. The caller owns both count and selectedIndex and must pass new values to move
 * the highlight, since the composable keeps no state of its own.
 */
package com.quanorex.android.presentation.components.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingRegular

@Composable
fun HorizontalPagerDotIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color
) {

    // wrapContentWidth and wrapContentHeight size the row to its dots rather than stretching it to
    // the parent.
    LazyRow(
        modifier = modifier.wrapContentWidth().wrapContentHeight()
    ) {
        // Each page index gets one dot item, so a count of zero draws nothing. A selectedIndex
        // outside 0 until count leaves every dot in the unselected colour.
        items(count) { currentIndex ->
            Box(
                modifier = Modifier.size(dimenMedium).clip(CircleShape)
                    .background(color = if (currentIndex == selectedIndex) selectedColor else unselectedColor)
            )
            // A Spacer is added after every dot except the last. With count = 3, indices 0 and 1
            // get one and index 2 does not.
            if (currentIndex < count - 1) {
                Spacer(modifier = Modifier.padding(start = spacingRegular))
            }
        }
    }
}

@Preview
@Composable
fun PrevHorizontalPagerDotIndicator() {
    // The theme wraps the preview so the indicator renders as it would inside the app. It shows
    // three dots with the first one selected.
    IberiaTheme {
        HorizontalPagerDotIndicator(
            count = 3,
            selectedIndex = 0,
            selectedColor = ibColorPrimaryRed500,
            unselectedColor = graySemiLight
        )
    }
}
