/*
 * Builds the month and day cells of the calendar grid and maps day and price statuses to colors.
 * getCalendarYearFrom steps from the start date to the end date and calls createCalendarMonth for
 * each step, which calls createCalendarDays. Each day list begins with blank OutOfRange cells so
 * day 1 falls under its weekday column, then holds one cell per day, set to OutOfRange outside the
 * DisableDatesModel bounds. Weekday names come from the default locale, uppercased, ordered from
 * the locale's first day of week.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.utils

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarPriceStatus
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Year
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

// Iterates month by month between two dates
private operator fun LocalDate.rangeTo(other: LocalDate) = CalendarProgression(this, other)

/**
 * A null startDate means today; a null endDate makes require throw IllegalArgumentException.
 */
fun getCalendarYearFrom(
    startDate: LocalDate?,
    endDate: LocalDate?,
    disableDatesModel: DisableDatesModel? = null,
): List<CalendarMonth> {
    require(endDate != null) { "endDate must be provided" }

    return mutableListOf<CalendarMonth>().apply {
        val start = startDate ?: LocalDate.now()
        val end = endDate!!

        for (date in start..end) {
            add(
                createCalendarMonth(
                    date = date,
                    disableDatesModel = disableDatesModel,
                )
            )
        }
    }
}

/**
 * Matches by month number and year. A null date gives 0, but a date with no matching month gives
 * -1, since the fallback only covers null.
 */
fun List<CalendarMonth>.indexOfDate(startDate: LocalDate?): Int {
    return startDate?.let { date ->
        val index = indexOfFirst {
            date.monthValue == it.monthNumber && date.year == it.year.toInt()
        }
        index
    } ?: 0
}

/**
 * Padding cells have an empty dayNumber, so calling this on them throws NumberFormatException.
 */
fun CalendarDay.toLocalDate(year: String, month: Int): LocalDate {
    return LocalDate.of(year.toInt(), month, dayNumber.toInt())
}

/**
 * The name is the full month name in the default locale, uppercased with root rules, e.g. MAY.
 */
fun createCalendarMonth(
    date: LocalDate,
    isLoading: Boolean = false,
    disableDatesModel: DisableDatesModel? = null,
) =
    CalendarMonth(
        name = date.month.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        ).uppercase(Locale.ROOT),
        year = date.year.toString(),
        monthNumber = date.monthValue,
        days = createCalendarDays(date, isLoading, disableDatesModel)
    )

fun createCalendarDays(
    date: LocalDate,
    isLoading: Boolean,
    disableDatesModel: DisableDatesModel?,
): List<CalendarDay> {
    val yearMonth = YearMonth.of(date.year, date.month)
    val firstDayOfMonth = getFirstDayOfMonth(yearMonth)

    // Accounts for leap years, e.g. February 2024 has 29 days.
    val daysInMonth = date.month.length(Year.isLeap(date.year.toLong()))
    val dates = disableDatesModel
    val dateBefore = dates?.disableBefore
    val dateAfter = dates?.disableAfter
    // A bound affects this month when date lies beyond it or shares its month and year; isBefore
    // and isAfter compare full dates.
    val shouldDisableBefore = dateBefore?.let {
        date.isBefore(it) || (it.monthValue == date.monthValue && it.year == date.year)
    } ?: false
    val shouldDisableAfter = dateAfter?.let {
        date.isAfter(it) || (it.monthValue == date.monthValue && it.year == date.year)
    } ?: false
    // Disabled days are the closed range startDisable..endDisable, and 0..0 disables none. When
    // both bounds hit one month, disableBefore wins. Example: disableBefore 2024-05-10 gives 1..9
    // for May 2024, and disableAfter 2024-06-20 gives 21..31 for June 2024.
    val startDisable = if (shouldDisableBefore) 1 else {
        if (shouldDisableAfter) (if (dateAfter!!.month == date.month && dateAfter.year == date.year) dateAfter.dayOfMonth + 1 else 1) else 0
    }
    val endDisable = if (shouldDisableBefore) {
        if (dateBefore!!.month == date.month && dateBefore.year == date.year) (dateBefore.dayOfMonth - 1) else 31
    } else {
        if (shouldDisableAfter) 31 else 0
    }
    val days = mutableListOf<CalendarDay>()

    // Padding count is the first weekday's index in the ordered week: with a Monday-first week and
    // a month starting on Wednesday, two blank cells. A name not found gives -1, and repeat adds
    // none.
    repeat(daysOfWeek().indexOf(firstDayOfMonth)) {
        days.add(
            CalendarDay(
                dayNumber = "",
                dayLowestPrice = null,
                status = DaySelectedStatus.OutOfRange,
            )
        )
    }

    // Only real days set the loading flag; padding cells do not.
    for (i in 1..daysInMonth) {
        days.add(
            CalendarDay(
                dayNumber = "$i",
                dayLowestPrice = null,
                status = if (startDisable <= i && i <= endDisable) DaySelectedStatus.OutOfRange else DaySelectedStatus.NoSelected,
                loading = isLoading
            )
        )
    }
    return days
}

fun daysOfWeek(): List<String> {
    // The weekdays array has an empty first entry, which the filter drops.
    val daysOfWeek = DateFormatSymbols().weekdays
        .filter { it.isNotEmpty() }
        .map { it.uppercase(Locale.ROOT) }

    val locale = Locale.getDefault()

    // Obtiene el primer día de la semana según la localización
    val startDayOfWeek = WeekFields.of(locale).firstDayOfWeek

    // Genera la lista de días de la semana empezando desde el primer día
    val reorderedDays = mutableListOf<String>()
    var currentDay = startDayOfWeek
    // Runs seven times; plus wraps Sunday to Monday, so a Sunday-first locale yields SUNDAY
    // through SATURDAY.
    for (i in DayOfWeek.entries.indices) {
        reorderedDays.add(getDayName(currentDay))
        currentDay = currentDay.plus(1)
    }

    return reorderedDays.ifEmpty { daysOfWeek }
}

/**
 * Uses the same format as daysOfWeek, so the names compare equal as strings.
 */
private fun getDayName(day: DayOfWeek): String {
    return day.getDisplayName(TextStyle.FULL, Locale.getDefault()).uppercase(Locale.ROOT)
}


fun getFirstDayOfMonth(yearMonth: YearMonth): String {
    val firstDayOfMonth = yearMonth.atDay(1).dayOfWeek
    val firstDay = getDayName(firstDayOfMonth)
    // The fallback indexes assume a Sunday-first list (Sunday 0, Monday 1).
    val dayOfMonthIndex = when (firstDayOfMonth) {
        DayOfWeek.MONDAY -> 1
        DayOfWeek.TUESDAY -> 2
        DayOfWeek.WEDNESDAY -> 3
        DayOfWeek.THURSDAY -> 4
        DayOfWeek.FRIDAY -> 5
        DayOfWeek.SATURDAY -> 6
        DayOfWeek.SUNDAY -> 0
    }

    // Both sides come from getDayName with the same locale, so the index fallback runs only when
    // no name matches.
    return daysOfWeek().firstOrNull { it == firstDay } ?: daysOfWeek()[dayOfMonthIndex]
}

/**
 * Only Selected gets a fill; SelectionFrom and SelectionTo stay transparent here.
 */
fun DaySelectedStatus.color(): Color {
    return when (this) {
        DaySelectedStatus.Selected -> ibColorGrey100
        else -> Color.Transparent
    }
}

/**
 * True for the three selection states; Disable, NoSelected and OutOfRange are unmarked.
 */
fun DaySelectedStatus.isMarked(): Boolean {
    return when (this) {
        DaySelectedStatus.Selected,
        DaySelectedStatus.SelectionFrom,
        DaySelectedStatus.SelectionTo,
        -> true

        else -> false
    }
}

/**
 * A null receiver means no price shading; each level uses its theme color at 25% alpha.
 */
fun CalendarPriceStatus?.color(): Color {
    return when (this) {
        null -> Color.Transparent
        CalendarPriceStatus.LOW -> ibColorSecondaryGreen.copy(alpha = 0.25f)
        CalendarPriceStatus.MEDIUM -> ibColorPrimaryOrange.copy(alpha = 0.25f)
        CalendarPriceStatus.HIGH -> ibColorPrimaryRed700.copy(alpha = 0.25f)
    }
}
