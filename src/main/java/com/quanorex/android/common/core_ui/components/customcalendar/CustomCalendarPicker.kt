/*
 * Renders a date picker: an optional top line showing the selected range, a weekday header, and a
 * vertical lazy list with one CalendarMonth per entry of calendarYear. The selection endpoints in
 * calendarUiModel are formatted into fromText and toText, and these are combined into
 * annotatedText. One effect scrolls the list to calendarScrollTo after a pause. A second effect
 * watches which months are visible and reports this through onWillAppear. Day taps are passed from
 * each CalendarMonth straight to onSelectedDate.
 */
package com.quanorex.android.common.core_ui.components.customcalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.customcalendar.components.DaysOfWeek
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.utils.indexOfDate
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import java.time.LocalDate

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map

@Composable
fun CustomCalendarPicker(
    modifier: Modifier = Modifier,
    calendarUiModel: CalendarUiModel,
    onWillAppear: (Int, Int) -> Unit = { _, _ -> },
    onSelectedDate: (LocalDate) -> Unit
) {
    val scrollState = rememberLazyListState()
    val screenWidth: Int = LocalConfiguration.current.screenWidthDp
    // Cell size is one ninth of the screen width, so a 360dp screen gives 40dp cells. The same
    // value goes to DaysOfWeek and to every CalendarMonth, which keeps the header columns lined up
    // with the day cells.
    val itemWidth: Dp = screenWidth.dp / 9

    // Keyed on selectionFrom, so the date is formatted and capitalized again only when that date
    // changes. A null selection, or a null format result, becomes an empty string through orEmpty.
    val fromText: String by remember(calendarUiModel.selectionDates?.selectionFrom) {
        derivedStateOf {
            calendarUiModel.selectionDates?.selectionFrom?.toSelectedFormat(
                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
            )?.let { StringUtils.capitalizedAllWords(it) }.orEmpty()
        }
    }
    // Works the same way as fromText but for selectionTo. An empty result here is what hides the
    // separator and end date below.
    val toText: String by remember(calendarUiModel.selectionDates?.selectionTo) {
        derivedStateOf {
            calendarUiModel.selectionDates?.selectionTo?.toSelectedFormat(
                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
            )?.let { StringUtils.capitalizedAllWords(it) }.orEmpty()
        }
    }

    // Keyed on both strings, so the styled text is rebuilt only when one of them changes. Both
    // dates share one grey style; only the separator is drawn in red.
    val annotatedText: AnnotatedString by remember(
        fromText,
        toText,
    ) {
        derivedStateOf {
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = ibColorGrey800,
                        fontSize = fontSizeM,
                        fontWeight = FontWeight.Normal,
                        fontFamily = iberiaHeadlineFamily
                    )
                ) {
                    append(fromText)
                }

                // With no end date the text is just the start date. Otherwise it reads "from /
                // to".
                if (toText.isNotEmpty()) {
                    withStyle(
                        style = SpanStyle(
                            color = ibColorPrimaryRed500,
                            fontSize = fontSizeM,
                            fontWeight = FontWeight.Normal,
                            fontFamily = iberiaHeadlineFamily
                        )
                    ) {
                        append(" / ")
                    }

                    withStyle(
                        style = SpanStyle(
                            color = ibColorGrey800,
                            fontSize = fontSizeM,
                            fontWeight = FontWeight.Normal,
                            fontFamily = iberiaHeadlineFamily
                        )
                    ) {
                        append(toText)
                    }
                }
            }
        }
    }

    // The effect restarts whenever calendarScrollTo changes. If the value changes again during the
    // 800 ms delay, the old coroutine is cancelled before it scrolls. A null target means no
    // scroll at all.
    LaunchedEffect(calendarUiModel.calendarScrollTo) {
        delay(800)
        calendarUiModel.calendarScrollTo?.let {
            // indexOfDate maps the target date to a month's position in calendarYear, which is
            // also its item index in the LazyColumn.
            scrollState.animateScrollToItem(
                index = calendarUiModel.calendarYear.indexOfDate(it)
            )
        }
    }

    // Reports the index after the last visible month together with the first visible one
    val currentCalendarYear by rememberUpdatedState(calendarUiModel.calendarYear)
    // rememberUpdatedState lets the long-running collector below read the latest list and callback
    // without restarting the effect.
    val currentOnWillAppear by rememberUpdatedState(onWillAppear)
    // The key is a Boolean, so collection restarts only when the list switches between empty and
    // non-empty, not on every change to its contents.
    LaunchedEffect(calendarUiModel.calendarYear.isNotEmpty()) {
        snapshotFlow { scrollState.layoutInfo.visibleItemsInfo }.map {
            // Turns the last visible item into the index after it. For example, if months 3 to 5
            // are visible this emits 6; with nothing laid out it emits null.
            it.lastOrNull()?.index?.plus(1)
        }.collect {
            // Calls the callback only while that next index lies inside the list. With 12 months
            // and month 11 visible, the value is 12 and nothing is reported.
            if (it != null && it < currentCalendarYear.size) {
                currentOnWillAppear(
                    it,
                    scrollState.firstVisibleItemIndex
                )
            }
        }
    }

    Column(
        modifier = modifier
            .background(ibColorWhite)
            .setId(UiTag.FixedUiTag(EnumTag.Calendar))
    ) {
        // The range text is drawn only when showTopDay is set. The weekday header and the month
        // list are always drawn.
        if (calendarUiModel.showTopDay) {
            Text(
                annotatedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingMedium),
                textAlign = TextAlign.Center
            )
        }
        DaysOfWeek(
            modifier = Modifier
                .background(ibColorWhite)
                .padding(bottom = spacingSmall),
            size = itemWidth
        )

        LazyColumn(
            modifier = Modifier
                .background(ibColorGrey100),
            state = scrollState,
            verticalArrangement = Arrangement.Center,
        ) {
            // Every month gets both selection endpoints, so each one can mark the days of a range
            // that crosses month boundaries.
            items(calendarUiModel.calendarYear) { month ->
                CalendarMonth(
                    modifier = Modifier.padding(vertical = spacingMedium),
                    unitSize = itemWidth,
                    month = month,
                    selectionFrom = calendarUiModel.selectionDates?.selectionFrom,
                    selectionTo = calendarUiModel.selectionDates?.selectionTo,
                    onSelectedDate = onSelectedDate,
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun PrevCalendar() {
    IberiaTheme {

    }
}

@FontScalePreviews
@Composable
private fun PrevCalendar2() {
    IberiaTheme {

    }
}
