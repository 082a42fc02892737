package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * States with no price pass null, so the day renders without a price line.
 */
internal val dayNoSelectedPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.NoSelected), sizePerDay = dimen3XLarge, isFlexible = false, onDayClick = {}) }
/**
 * Disabled is paired with isFlexible true, unlike most other samples.
 */
internal val dayDisabledPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.Disable), sizePerDay = dimen3XLarge, isFlexible = true, onDayClick = {}) }
internal val daySelectionFromPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionFrom), sizePerDay = dimen3XLarge, isFlexible = false, onDayClick = {}) }
internal val daySelectionToPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionTo), sizePerDay = dimen3XLarge, isFlexible = false, onDayClick = {}) }
internal val daySelectedPreview: @Composable () -> Unit = { Day(day = CalendarDay("3", null, status = DaySelectedStatus.Selected), sizePerDay = dimen3XLarge, isFlexible = false, onDayClick = {}) }
internal val daySelectionFromPreviewAlt: @Composable () -> Unit = { Day(day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionFrom), sizePerDay = dimen3XLarge, isFlexible = false, onDayClick = {}) }
/**
 * Same day as the SelectionFrom samples but with priceWide set, to compare the wide price layout.
 */
internal val daySelectionFromWideTextPreview: @Composable () -> Unit = { Day(
        day = CalendarDay(
            text = "3",
            price = "40€".asUiText(),
            priceWide = true,
            status = DaySelectedStatus.SelectionFrom
        ),
        sizePerDay = dimen3XLarge,
        isFlexible = false,
        onDayClick = {}
    ) }
/**
 * Combines the today flag with SelectionFrom and no price.
 */
internal val dayTodayPreview: @Composable () -> Unit = { Day(
        day = CalendarDay(
            text = "3",
            price = null,
            status = DaySelectedStatus.SelectionFrom,
            isToday = true,
        ),
        sizePerDay = dimen3XLarge,
        isFlexible = false,
        onDayClick = {}
    ) }
/**
 * Passes isToday false explicitly; otherwise matches the unselected sample with isFlexible true.
 */
internal val dayNoSelectedWeekPreview: @Composable () -> Unit = { Day(
        day = CalendarDay("3", null, status = DaySelectedStatus.NoSelected, isToday = false),
        sizePerDay = dimen3XLarge,
        isFlexible = true,
        onDayClick = {}) }
/**
 * Despite the name, the status is NoSelected; it shows a flexible lowest-price day with a
 * three-digit price.
 */
internal val daySelectionFromPriceWidePreview: @Composable () -> Unit = { Day(
        day = CalendarDay("3", "400€".asUiText(), status = DaySelectedStatus.NoSelected, isLowestPrice = true, isToday = false),
        sizePerDay = dimen3XLarge,
        isFlexible = true,
        onDayClick = {}) }
