/*
 * Draws a horizontal date carousel: a left arrow, a scrolling row of title and subtitle cells, and
 * a right arrow, each sized as a share of the screen width from the state's configuration. The
 * selected cell is held in local state seeded from startingIndex, and every change to it or to the
 * list starts an animated scroll through the state holder. Taps on cells or arrows only report a
 * target index through onItemClick. The selection moves when the caller passes a new
 * startingIndex, because the remembered position is reset whenever startingIndex or the list
 * changes.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.carousel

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
import com.quanorex.android.common.core_ui.icons.IbIcons
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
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
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium

@Composable
fun CarouselAvailabilityCalendar(
    modifier: Modifier = Modifier,
    state: CarouselAvailabilityCalendarState = rememberCarouselAvailabilityCalendarState(),
    carouselList: List<CarouselAvailabilityCalendarItem>,
    startingIndex: Int,
    onItemClick: (Int) -> Unit,
) {
    // Every width below is a fraction of this value, so the layout follows the device width rather
    // than the measured width of the parent.
    val screenWidth = state.configuration.screenWidthDp.dp

    // Two arrows at 10% each plus the carousel at 80% add up to the full screen width; on a 360dp
    // screen that gives 36dp per arrow and 288dp for the carousel.
    val arrowWidth = screenWidth * 0.10f
    val carouselWidth = screenWidth * 0.80f
    // Keyed on both inputs, so a new list or a new startingIndex throws away the old value and
    // restarts from startingIndex; nothing in this function writes to it afterwards.
    val currentPosition = remember(carouselList, startingIndex) { mutableStateOf(startingIndex) }

    // Restarts on every position or list change and passes the current index to the state's scroll
    // animation; a running animation is cancelled when the keys change again.
    LaunchedEffect(currentPosition.value, carouselList) {
        state.animateScroll(currentPosition.value)
    }

    Row(
            modifier = modifier
                    .background(ibColorGrey100)
                    .fillMaxWidth()
                    .padding(top = spacingSmall),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
    ) {

        // Asks for the previous index and does nothing at index 0, so the callback never receives
        // -1.
        CalendarArrowLeft(
                modifier = Modifier.width(arrowWidth),
                onClick = {
                    if (currentPosition.value != 0) {
                        onItemClick(currentPosition.value - 1)
                    }
                }
        )

        // Each cell is a third of the carousel width, so three cells fill the visible area: 288dp
        // / 3 = 96dp.
        LazyRow(
            modifier = Modifier.width(carouselWidth),
            state = state.scrollState,
            horizontalArrangement = Arrangement.SpaceEvenly,
            flingBehavior = state.flingBehavior
        ) {
            // Equals -1 only when the first date (index 0) is selected, which is the one case that
            // triggers the blank cell below.
            val startIndex = currentPosition.value - 1

            itemsIndexed(carouselList) { index, item ->
                // Blank item placed before the first date while the first date is selected
                if (startIndex == -1 && index == 0) {
                    // The blank cell is emitted inside the first list item, so the index given to
                    // onFocus and onItemClick is still the list index. It has no text and an empty
                    // click handler.
                    CalendarItem(
                        modifier = Modifier.width(carouselWidth / 3),
                        title = "",
                        subtitle = "",
                        onFocus = false,
                        onClick = {}
                    )
                }
                // Reads the row through carouselList[index], which is the same object as item.
                CalendarItem(
                    modifier = Modifier.width(carouselWidth / 3),
                    title = carouselList[index].title,
                    subtitle = carouselList[index].subtitle,
                    onFocus = index == currentPosition.value,
                    onClick = {
                        onItemClick(index)
                    }
                )
            }
        }

        // Asks for the next index only while the position is below lastIndex. On an empty list
        // lastIndex is -1, so 0 < -1 is false and taps do nothing.
        CalendarArrowRight(
                modifier = Modifier.width(arrowWidth),
                onClick = {
                    if (currentPosition.value < carouselList.lastIndex) {
                        onItemClick(currentPosition.value + 1)
                    }
                }
        )
    }
}

/**
 * Shows a single carousel cell. When onFocus is true it adds a red top bar, a white background and
 * darker text. When it is false the background matches the carousel's grey100, so unselected cells
 * blend into the strip.
 */
@Composable
fun CalendarItem(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        onFocus: Boolean,
        onClick: () -> Unit
) {
    // The whole column is tappable without a ripple, so taps on the bar, the padding or the text
    // all reach onClick.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tiny bar is only present when the cell is focused, so a focused cell is taller by
        // dimenTiny than its neighbours.
        if (onFocus) {
            Spacer(
                modifier = Modifier
                    .background(ibColorPrimaryRed500)
                    .height(dimenTiny)
                    .fillMaxWidth()
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth()
                .background(if (onFocus) ibColorWhite else ibColorGrey100)
                .padding(
                    start = spacingSemiRegular,
                    top = spacingRegular,
                    end = spacingSemiRegular,
                    bottom = spacingMedium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title is upper-cased here, so callers pass it in any case; both lines are
            // limited to one line each.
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

/**
 * Left control: a round white chevron button followed by a grey vertical divider that separates it
 * from the carousel. Its vertical padding matches CalendarArrowRight so both sides line up.
 */
@Composable
fun CalendarArrowLeft(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(
                start = spacingMedium,
                top = spacingRegular,
                end = spacingMedium,
                bottom = spacingSemiRegular,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before the background, so the white fill is drawn inside the rounded
        // shape.
        IconButton(
                onClick = onClick,
                modifier = Modifier
                        .padding(end = spacingSmall)
                        .clip(RoundedCornerShape(50.dp))
                        .size(dimenRegular)
                        .background(ibColorWhite),
        ) {
            Icon(
                imageVector = IbIcons.ChevronLeftMicro,
                contentDescription = IbIcons.contentDescription,
                tint = ibColorGrey700
            )
        }
        VerticalLine(
            color = ibColorGrey500,
            height = dimenXLarge
        )
    }
}

/**
 * Mirror of CalendarArrowLeft: the divider comes first and the button is pushed to the end. The
 * spacing moves to the button's start side, so the gap still sits between the divider and the
 * icon.
 */
@Composable
fun CalendarArrowRight(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(
                start = spacingMedium,
                top = spacingRegular,
                end = spacingMedium,
                bottom = spacingSemiRegular,
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VerticalLine(
            color = ibColorGrey500,
            height = dimenXLarge
        )
        IconButton(
                onClick = onClick,
                modifier = Modifier
                        .padding(start = spacingSmall)
                        .clip(RoundedCornerShape(50.dp))
                        .size(dimenRegular)
                        .background(ibColorWhite),
        ) {
            Icon(
                    imageVector = IbIcons.ChevronRightMicro,
                    contentDescription = IbIcons.contentDescription,
                    tint = ibColorGrey700,
            )
        }
    }
}

@Preview
@Composable
fun PreviewCarouselDates() {
    IberiaTheme {
    }
}
