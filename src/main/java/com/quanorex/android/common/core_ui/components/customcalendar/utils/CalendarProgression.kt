package com.quanorex.android.common.core_ui.components.customcalendar.utils

import java.time.LocalDate

/**
 * A progression of [LocalDate] elements from a start value to an end value, stepping [step] months.
 *
 * Elements are iterated by a [iterator].
 *
 * @param start the initial value of the progression.
 * @param endInclusive the upper bound of the progression (inclusive)
 * @param step step arg for the progression, by default 1.
 */
public class CalendarProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    public val step: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    /**
     * Iterated elements are first days of months, so the first one can precede start, while
     * contains() from ClosedRange still checks the exact start date.
     */
    override fun iterator(): Iterator<LocalDate> = CalendarIterator(start, endInclusive, step)

    /**
     * Creates a new [CalendarProgression] with new step, created from this progression [start] and [endInclusive].
     *
     * @param months step arg for the new progression.
     */
    fun step(months: Long): CalendarProgression {
        // Keeps both bounds; only the month step changes.
        return CalendarProgression(start, endInclusive, months)
    }
}
