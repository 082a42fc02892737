/*
 * Yields the first day of each month, stepping step months, while that day is not after
 * endDateInclusive.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.utils

import java.time.LocalDate

public class CalendarIterator(
    public val startDate: LocalDate,
    public val endDateInclusive: LocalDate,
    public val step: Long
) : Iterator<LocalDate> {
    // Iteration begins on the first day of the start month.
    private var currentDate = startDate.withDayOfMonth(1)

    /**
     * Start Jan 15, end Mar 10, step 1: yields Jan 1, Feb 1, Mar 1, because month starts are
     * compared with the end date.
     */
    override fun hasNext(): Boolean = currentDate <= endDateInclusive
    override fun next(): LocalDate {
        val current = currentDate
        currentDate = currentDate.plusMonths(step)
        return current
    }
}
