/*
 * Defines preview lambdas that each draw one Day for day number "3" at dimen3XLarge. Only the
 * inputs change between them: the DaySelectedStatus value, whether a price label is given, the
 * isToday flag and the isBestPrice flag. Every callback is empty, so tapping a day does nothing.
 * No lambda shares state with another.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The NoSelected, Disable and Selected cases pass null for the price, while the SelectionFrom and
 * SelectionTo cases pass a price string.
 */
internal val dayNoSelectedPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.NoSelected), size = dimen3XLarge, isToday = false, onSelected = {}) }
internal val dayDisabledPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.Disable), size = dimen3XLarge, isToday = false, onSelected = {}) }
internal val daySelectionFromPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionFrom), size = dimen3XLarge, isToday = false, onSelected = {}) }
internal val daySelectionToPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionTo), size = dimen3XLarge, isToday = false, onSelected = {}) }
internal val daySelectedPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.Selected), size = dimen3XLarge, isToday = false, onSelected = {}) }
/**
 * This takes the same arguments as daySelectionFromPreview, so the two draw the same day.
 */
internal val daySelectionFromPreviewAlt: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionFrom), size = dimen3XLarge, isToday = false, onSelected = {}) }
/**
 * These are the same inputs as daySelectionFromPreview, written with named arguments.
 */
internal val daySelectionFromWideTextPreview: @Composable () -> Unit = { Day(
        day = CalendarDay(
            dayNumber = "3",
            dayLowestPrice = "40€".asUiText(),
            status = DaySelectedStatus.SelectionFrom
        ),
        size = dimen3XLarge,
        isToday = false,
        onSelected = {}
    ) }
/**
 * isToday is true here while the status stays SelectionFrom with no price, so the today flag can
 * be seen on a range start.
 */
internal val dayTodayPreview: @Composable () -> Unit = { Day(
        day = CalendarDay(
            dayNumber = "3",
            dayLowestPrice = null,
            status = DaySelectedStatus.SelectionFrom
        ),
        size = dimen3XLarge,
        isToday = true,
        onSelected = {}
    ) }
internal val dayNoSelectedWeekPreview: @Composable () -> Unit = { Day(
        day = CalendarDay("3", null, status = DaySelectedStatus.NoSelected),
        size = dimen3XLarge,
        isToday = false,
        onSelected = {}) }
/**
 * The status is NoSelected despite the name. It differs from the other cases by a three-digit
 * price and isBestPrice set to true.
 */
internal val daySelectionFromPriceWidePreview: @Composable () -> Unit = { Day(
        day = CalendarDay("3", "400€".asUiText(), status = DaySelectedStatus.NoSelected, isBestPrice = true),
        size = dimen3XLarge,
        isToday = false,
        onSelected = {}) }
