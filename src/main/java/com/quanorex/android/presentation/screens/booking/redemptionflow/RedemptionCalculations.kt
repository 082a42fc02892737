/*
 * Builds the dates shown in a date carousel: up to 15 days before the requested date that are
 * today or later, the requested date itself, and the 15 days after it, in ascending order, or an
 * empty list for a null date.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow

import java.time.LocalDate
import javax.inject.Singleton

@Singleton
class RedemptionCalculations {

    fun getCarouselDates(requestedDate: LocalDate?): List<LocalDate> {

        if (requestedDate == null) {
            return mutableListOf()
        }

        val dateList: MutableList<LocalDate> = mutableListOf<LocalDate>().apply {
            (1..DAYS_FOR_RIBBON_DEFAULT).forEach {
                val nightDate = requestedDate.minusDays(it.toLong())
                // Only past days are dropped, e.g. a requested date three days from today keeps
                // the three days before it (today included) and yields 19 dates.
                if (nightDate.isAfter(LocalDate.now()) || nightDate.isEqual(LocalDate.now())) {
                    add(nightDate)
                }
            }
            add(requestedDate)
            (1..DAYS_FOR_RIBBON_DEFAULT).forEach {
                add(requestedDate.plusDays(it.toLong()))
            }
        }

        dateList.sort()

        return dateList
    }

    companion object {
        const val DAYS_FOR_RIBBON_DEFAULT = 15
    }
}
