/*
 * Draws one calendar day as a square tile: the day number in the top half and, in the bottom half,
 * a loading bar, the lowest price, a search icon or an empty placeholder. Day reads the
 * CalendarDay's status and flags and isToday, then asks three private helpers for the background,
 * number colour and price colour, so each status maps to a fixed colour scheme. Taps are passed to
 * onSelected unless the day is out of range. The previews below render sample cells for the
 * different statuses and flags.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.fontSize4XS
import com.quanorex.android.common.core_ui.theme.formHintLabelStyle
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The cell is exactly size by size. The number and the bottom row each get half of the height
 * through equal weights.
 */
@Composable
fun Day(day: CalendarDay, size: Dp, isToday: Boolean, onSelected: (CalendarDay) -> Unit) {

    // Re-read whenever the day's status changes. It gates clicks, the loading bar, the price and the lighter
    // font weight, so out-of-range days stay inert.
    val isOutOfRangeDay = remember(day.status) { mutableStateOf(day.status == DaySelectedStatus.OutOfRange) }
    val modifier = Modifier.size(size)

    // Tap handling covers the whole square and shows no ripple. Only OutOfRange is filtered here,
    // so a tap on a Disable day still reaches onSelected.
    DayContainer(modifier.noRippleClickable { if (!isOutOfRangeDay.value) onSelected(day) }
        .background(getBackground(day, isToday)))
    {
        // fillMaxSize followed by wrapContentSize(Center) centres the column inside the square
        // tile.
        Column(
            modifier = Modifier.fillMaxSize()
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Out-of-range days get Medium weight and all others SemiBold. The colour comes from
            // getDayNumberColor, so best-price and endpoint days recolour the number too.
            Text(
                text = day.dayNumber,
                style = titleMedium.copy(
                    color = getDayNumberColor(day),
                    fontWeight = if(isOutOfRangeDay.value) FontWeight.Medium else FontWeight.SemiBold
                ),
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .padding(top = spacingMedium),
                textAlign = TextAlign.Center)

            // The content sits at the bottom edge, above the bottom padding, under the number.
            Row(modifier = Modifier.weight(1f)
                .padding(bottom = spacingMedium), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                // The branches are tried in order, so loading wins over a price and a price wins
                // over the search icon. For example, a NoSelected day with a price and
                // isPriceNotAvailable true, as in PrevDay7, shows the price and not the icon.
                when{
                    day.loading && !isOutOfRangeDay.value ->{
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacingMedium, vertical = spacingSemiMedium),
                            color = ibColorGrey200,
                            trackColor = ibColorGrey400
                        )
                    }

                    // A Selected day hides its price even when one is known. A Disable day still
                    // shows it, because Disable is not excluded here.
                    day.dayLowestPrice != null && !isOutOfRangeDay.value && day.status != DaySelectedStatus.Selected -> {
                        Text(text = day.dayLowestPrice.asComposableString(),
                            style = formHintLabelStyle.copy(
                                color = getPriceColor(day),
                                fontSize = fontSize4XS
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The exhaustive when blocks below show six statuses, so this leaves the icon
                    // for NoSelected, SelectionFrom and SelectionTo only.
                    day.isPriceNotAvailable && (day.status != DaySelectedStatus.Disable &&
                            day.status != DaySelectedStatus.Selected &&
                            day.status != DaySelectedStatus.OutOfRange) -> {

                        // The icon is white on the red endpoint backgrounds and dark grey
                        // elsewhere. Its null description keeps it out of accessibility
                        // announcements.
                        Icon(
                            painter = painterResource(R.drawable.ic_common_search),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            tint = if (day.status == DaySelectedStatus.SelectionFrom ||
                                day.status == DaySelectedStatus.SelectionTo) ibColorWhite else
                                    ibColorGrey700)
                    }

                    else -> {
                        // This is the fallback when no branch applies. Every OutOfRange day lands
                        // here, because each earlier branch excludes that status, and so do
                        // Selected days that are not loading.
                        Text(text = "",
                            style = formHintLabelStyle, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
                    }
                }

            }
        }
    }
}

/**
 * Red marks the best price only on a NoSelected day. Otherwise the colour follows the status, so a
 * best-price day shown as SelectionFrom gets a white price on red.
 */
private fun getPriceColor(day: CalendarDay): Color{
    return if (day.isBestPrice && day.status == DaySelectedStatus.NoSelected) ibColorPrimaryRed500 else
        when(day.status){
            DaySelectedStatus.NoSelected -> ibColorGrey700
            DaySelectedStatus.Selected -> ibColorGrey400
            DaySelectedStatus.Disable, DaySelectedStatus.OutOfRange -> ibColorGrey400
            DaySelectedStatus.SelectionFrom, DaySelectedStatus.SelectionTo -> ibColorWhite
        }
}

/**
 * Like the price, the number turns red only for a best-price NoSelected day. Disable and
 * OutOfRange numbers use grey500, one step darker than their grey400 price.
 */
private fun getDayNumberColor(day: CalendarDay): Color{
    return when(day.status){
        DaySelectedStatus.NoSelected -> if (day.isBestPrice) ibColorPrimaryRed500 else ibColorGrey700
        DaySelectedStatus.Selected -> ibColorGrey400
        DaySelectedStatus.Disable, DaySelectedStatus.OutOfRange -> ibColorGrey500
        DaySelectedStatus.SelectionFrom, DaySelectedStatus.SelectionTo -> ibColorWhite
    }
}

/**
 * isToday changes only a NoSelected day, from grey100 to white. For example, a Disable day that is
 * today, as in PrevDay0, stays grey100, because the status colour wins.
 */
private fun getBackground(day: CalendarDay, isToday: Boolean): Color{
    if (isToday && day.status == DaySelectedStatus.NoSelected) return ibColorWhite
    return when(day.status){
        DaySelectedStatus.NoSelected,
        DaySelectedStatus.Disable,
        DaySelectedStatus.OutOfRange -> ibColorGrey100
        DaySelectedStatus.Selected -> ibColorGrey200
        DaySelectedStatus.SelectionFrom, DaySelectedStatus.SelectionTo -> ibColorPrimaryRed500
    }
}

/**
 * Disable and today: grey100 background, grey500 number, and an empty bottom row, since there is
 * no price and no flag is set.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay0() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.Disable,
                dayLowestPrice = null,
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
            size = 50.dp, isToday = true, onSelected = {}
        )
    }
}

/**
 * OutOfRange: taps are ignored, and the day shows a Medium-weight grey500 number over an empty
 * bottom row.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDayPastDate() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "2",
                status = DaySelectedStatus.OutOfRange,
                dayLowestPrice = null,
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
            size = 50.dp, isToday = true, onSelected = {}
        )
    }
}


/**
 * Disable with a price: the 999.99 price still shows, in grey400, because only Selected and
 * OutOfRange hide it.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay2() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.Disable,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
                size = 50.dp, isToday = false, onSelected = {}
        )
    }
}

/**
 * Best-price NoSelected day: the number and the price both turn red on the grey100 background.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay3() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.NoSelected,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = true,
                isPriceNotAvailable = false
            ),
                size = 50.dp, isToday = false, onSelected = {}
        )
    }
}

/**
 * Selected mid-range day: grey200 background and grey400 number. The price is hidden, so the empty
 * placeholder fills the bottom row.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDayMidTripDay() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.Selected,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
                size = 50.dp, isToday = false, onSelected = {}
        )
    }
}

/**
 * SelectionFrom: red background with a white number and a white price.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay5() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.SelectionFrom,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
                            size = 50.dp, isToday = false, onSelected = {}
        ) }
}

/**
 * SelectionTo follows the same colour path as SelectionFrom, so the result is a red tile with
 * white text.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay6() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.SelectionTo,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
            size = 50.dp, isToday = false, onSelected = {}
        )
    }
}

/**
 * Even with isPriceNotAvailable true, the price branch comes first, so the 999.99 price shows in
 * grey700 and no icon appears.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDay7() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.NoSelected,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = true
            ),
            size = 50.dp, isToday = false, onSelected = {}
        )
    }
}

/**
 * Today and NoSelected: white background instead of grey100, with the number and price in grey700.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDayToday() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.NoSelected,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = false,
                isPriceNotAvailable = false
            ),
            size = 50.dp, isToday = true, onSelected = {}
        )
    }
}


/**
 * Best price on a plain day: grey100 background, with both the number and the price in red.
 */
@Composable
@Preview(showBackground = true)
private fun PrevDayBestPrice() {
    IberiaTheme {
        Day(
            day = CalendarDay(
                dayNumber = "3",
                status = DaySelectedStatus.NoSelected,
                dayLowestPrice = UiPrice.SimplePrice(999.99).asUiText(),
                loading = false,
                isBestPrice = true,
                isPriceNotAvailable = false
            ),
            size = 50.dp, isToday = false, onSelected = {}
        )
    }
}
