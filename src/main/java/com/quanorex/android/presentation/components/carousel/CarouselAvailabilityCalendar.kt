/*
 * Draws a horizontal date carousel: a left arrow, a scrolling row of equal-width cells with three
 * visible at a time, and a right arrow, each sized as a fixed share of the screen width. The
 * focused cell is the one at the current position. That position starts at startingIndex and
 * changes only when the caller passes a new startingIndex or list. Taps on cells and arrows just
 * report an index through onItemClick. Each position change asks the state object to animate the
 * row's scroll, and CalendarItem draws one cell, highlighted when focused.
 */
package com.quanorex.android.presentation.components.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.text.ResponsiveText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun CarouselAvailabilityCalendar(
    modifier: Modifier = Modifier,
    state: CarouselAvailabilityCalendarState = rememberCarouselAvailabilityCalendarState(),
    carouselList: List<CarouselAvailabilityCalendarItem>,
    startingIndex: Int,
    onItemClick: (Int) -> Unit
) {
    // The screen is split 10/80/10. On a 360dp screen each arrow gets 36dp and the list gets
    // 288dp, so each of the three visible cells (listWidth / 3) is 96dp wide.
    val screenWidth = state.configuration.screenWidthDp.dp
    val arrowWidth = screenWidth * 0.1f
    val listWidth = screenWidth * 0.8f

    // The state is keyed on both inputs, so a new startingIndex or list rebuilds it with the new
    // value. Nothing in this composable writes to it, so focus moves only when the caller feeds
    // back the index it got from onItemClick.
    val currentPosition = remember(carouselList, startingIndex) {
        mutableStateOf(startingIndex)
    }

    // This reruns whenever the position or the list changes, and Compose cancels a scroll still
    // running under the previous keys, so the row follows the latest focused cell.
    LaunchedEffect(key1 = currentPosition.value, carouselList) {
        state.animateScroll(currentPosition = currentPosition.value)
    }

    Row(
        modifier = modifier
            .background(ibColorGrey100)
            .fillMaxWidth()
            .padding(top = spacingSmall),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CalendarArrowLeft(modifier = Modifier.width(arrowWidth)) {
            // This stops the left arrow at the first cell, so position 0 never reports -1.
            if (currentPosition.value != 0) {
                onItemClick(currentPosition.value - 1)
            }
        }
        LazyRow(
            modifier = Modifier.width(listWidth),
            state = state.scrollState,
            horizontalArrangement = Arrangement.SpaceEvenly,
            flingBehavior = state.flingBehavior
        ) {
            // startIndex is -1 only when the first cell is focused. That is the one case where the
            // blank cell below is added.
            val startIndex = currentPosition.value - 1
            itemsIndexed(carouselList) { index, _ ->
                // Blank slot ahead of the first item while the first item is the current one
                if (startIndex == -1 && index == 0) {
                    // The blank cell is emitted inside item 0's slot, so that slot holds two
                    // cells. With position 0 the visible row reads blank, item 0, item 1, which
                    // puts the focused cell in the middle.
                    CalendarItem(
                        modifier = Modifier.width(width = listWidth / 3),
                        title = "",
                        subtitle = "",
                        onFocus = false
                    ) {}
                }
                val title = carouselList[index].title
                val subtitle = carouselList[index].subtitle
                // Only the cell whose index equals the current position is highlighted, so at most
                // one cell is focused at a time.
                val isFocused = index == currentPosition.value
                CalendarItem(
                    modifier = Modifier.width(width = listWidth / 3),
                    title = title,
                    subtitle = subtitle,
                    onFocus = isFocused
                ) {
                    // This reports the tapped index, and focus changes only if the caller passes
                    // it back as startingIndex.
                    onItemClick(index)
                }
            }
        }
        CalendarArrowRight(modifier = Modifier.width(arrowWidth)) {
            // The next index is passed to the caller exactly as computed, without comparing it to
            // carouselList's size.
            onItemClick(currentPosition.value + 1)
        }
    }

}

@Composable
fun CalendarItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onFocus: Boolean,
    onClick: () -> Unit
) {
    // The click handler sits on the outer column, so the whole cell, including the focus bar,
    // responds to taps without a ripple.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .noRippleClickable {
                onClick()
            }
    ) {
        // The red bar adds dimenTiny to the focused cell only, so a focused cell is taller than
        // its neighbours by that amount.
        if (onFocus) Spacer(
            Modifier
                .background(ibColorPrimaryRed500)
                .height(height = dimenTiny)
                .fillMaxWidth()

        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (onFocus) ibColorWhite else ibColorGrey100)
                .padding(
                    start = spacingSemiRegular, top = spacingRegular, end = spacingSemiRegular,
                    bottom = spacingMedium
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both text lines are centered and limited to one line. The title is uppercased before
            // display, and a focused cell uses the darker grey of each pair.
            ResponsiveText(
                modifier = Modifier.fillMaxWidth(),
                text = title.uppercase(),
                style = bodySmallMedium.copy(
                    color = if (onFocus) ibColorGrey700 else ibColorGrey500
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            ResponsiveText(
                modifier = Modifier.fillMaxWidth(),
                text = subtitle,
                style = bodySmallMedium.copy(
                    color = if (onFocus) ibColorGrey800 else ibColorGrey700
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

@Composable
fun CalendarArrowLeft(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Start arrangement keeps the button at the outer edge with the divider on its inner side.
    // CalendarArrowRight mirrors this with End and the reverse order of children.
    Row(
        modifier = modifier.padding(
            start = spacingMedium,
            top = spacingRegular,
            end = spacingMedium,
            bottom = spacingSemiRegular
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before size and background, so the white fill is drawn inside the rounded
        // shape. A 50dp corner radius makes the button a circle for any dimenRegular up to 100dp.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(end = spacingSmall)
                .clip(RoundedCornerShape(50.dp))
                .size(size = dimenRegular)
                .background(ibColorWhite),
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        VerticalLine(color = ibColorGrey500, height = dimenXLarge)
    }
}

@Composable
fun CalendarArrowRight(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.padding(
            start = spacingMedium,
            top = spacingRegular,
            end = spacingMedium,
            bottom = spacingSemiRegular
        ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VerticalLine(color = ibColorGrey500, height = dimenXLarge)
        // The padding is on the start side here, mirroring the left arrow, so the gap still falls
        // between the divider and the button.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(start = spacingSmall)
                .clip(RoundedCornerShape(50.dp))
                .size(size = dimenRegular)
                .background(ibColorWhite)
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

@Preview
@Composable
fun PreviewCarouselDates() {
    IberiaTheme {
    }
}
