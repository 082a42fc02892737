/*
 * Holds a month's days and lazily splits them into weeks of seven, padding a short final chunk
 * with blank OutOfRange days. For example, 31 days give four full weeks plus a three-day week
 * padded with four blanks.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

data class CalendarMonth(
    val name: String,
    val year: String,
    val monthNumber: Int,
    val days: List<CalendarDay>
) {
    val weeks = lazy {
        days.chunked(7).map { completeWeek(daysOfFirstWeekWithNumbers = it) }
    }

    private fun completeWeek(daysOfFirstWeekWithNumbers: List<CalendarDay>): List<CalendarDay> {
        val diff = 7 - daysOfFirstWeekWithNumbers.size

        if (diff != 0) {
            val daysOfFirstWeek = daysOfFirstWeekWithNumbers.toMutableList()
            repeat(diff) {
                daysOfFirstWeek.add(CalendarDay("", null, false, DaySelectedStatus.OutOfRange, false, false))
            }
            return daysOfFirstWeek
        }

        return daysOfFirstWeekWithNumbers
    }
}
