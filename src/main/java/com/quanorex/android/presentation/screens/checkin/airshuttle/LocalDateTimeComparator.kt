/*
 * Comparator used to sort date-time values chronologically.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import java.time.LocalDateTime
import kotlin.comparisons.compareValues

// Orders date-times ascending; nulls come first.
internal class LocalDateTimeComparator<T> : Comparator<Any> {
    /**
     * Arguments are cast to LocalDateTime, so any other non-null type throws; on the same day,
     * 08:00 sorts before 14:30.
     */
    override fun compare(first: Any?, second: Any?): Int = compareValues(
        first as LocalDateTime?,
        second as LocalDateTime?
    )
}
