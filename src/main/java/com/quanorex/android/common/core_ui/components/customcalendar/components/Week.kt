/*
 * Renders one calendar week as a horizontally centered row of Day cells. For each CalendarDay it
 * builds a LocalDate from the month's year and number (blank padding days get none), derives its
 * selection status with calculateDateState, checks whether it is today, and hands the result to
 * Day with the size and callback. The selection bounds come from the caller, and the row keeps no
 * state of its own.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import java.time.LocalDate

@Composable
fun Week(
    size: Dp,
    year: String,
    month: CalendarMonth,
    week: List<CalendarDay>,
    selectionFrom: LocalDate?,
    selectionTo: LocalDate?,
    onSelected: (CalendarDay) -> Unit
) {
    // Read once per composition, so every cell in the row compares against the same date.
    val today = LocalDate.now()
    Row(
        modifier = Modifier.fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        week.forEach { calendarDay ->

            val calendarDate = if (calendarDay.dayNumber.isNotEmpty())
                // A non-empty dayNumber must be a valid day of month.year and month.monthNumber,
                // or toInt or LocalDate.of throws.
                LocalDate.of(month.year.toInt(), month.monthNumber, calendarDay.dayNumber.toInt())
            else
                null

            // Returns a copy with a new status when the date is a selection endpoint or lies
            // strictly inside the range, and otherwise returns the day unchanged.
            val newCalendarDay = calculateDateState(calendarDate, selectionFrom, selectionTo, calendarDay)

            // The year is checked as a string against the separate year parameter, not month.year.
            val isToday = calendarDay.dayNumber.isNotEmpty() && (calendarDay.dayNumber.toInt() == today.dayOfMonth &&
                    today.month.value == month.monthNumber &&
                    today.year.toString() == year)

            Day(newCalendarDay, size, isToday, onSelected)
        }
    }
}

/**
 * Example with start 2024-01-10 and end 2024-01-15: the 10th gets SelectionFrom, the 15th
 * SelectionTo, the 12th Selected, and the 9th and 16th keep their status.
 */
private fun calculateDateState(calendarDate: LocalDate?, startDate: LocalDate?, endDate: LocalDate?, calendarDay: CalendarDay): CalendarDay =
    when {
        (startDate != null || endDate != null) && calendarDate != null -> {
            val isStartDate = startDate == calendarDate
            val isEndDate = endDate == calendarDate

            when {
                // When only an end date is set, that day is marked SelectionFrom, not SelectionTo.
                startDate == null && isEndDate -> {
                    calendarDay.copy(status = DaySelectedStatus.SelectionFrom)
                }
                endDate == null && isStartDate -> {
                    calendarDay.copy(status = DaySelectedStatus.SelectionFrom)
                }
                isStartDate -> {
                    calendarDay.copy(status = DaySelectedStatus.SelectionFrom)
                }
                isEndDate -> {
                    calendarDay.copy(status = DaySelectedStatus.SelectionTo)
                }
                startDate == null -> calendarDay
                // With only a start date, later days stay unmarked.
                calendarDate.isAfter(startDate) && endDate == null -> {
                    calendarDay
                }
                // isBefore never sees a null endDate, because that case is caught above or cut
                // short by isAfter. The strict bounds leave out the endpoints, which were matched
                // earlier.
                calendarDate.isAfter(startDate) && calendarDate.isBefore(endDate) -> calendarDay.copy(status = DaySelectedStatus.Selected)
                else -> calendarDay
            }
        }
        else -> calendarDay
    }

@Preview(name = "Light Mode", showBackground = true)
@Composable
private fun Prev() {
    IberiaTheme {
        Week(
            size = 40.dp,
            year = "2024",
            month = CalendarMonth("January", "2024", 1, emptyList()),
            week = listOf(CalendarDay("1", null, status = DaySelectedStatus.Selected)),
            selectionFrom = null,
            selectionTo = null,
            onSelected = {}
        )
    }
}
