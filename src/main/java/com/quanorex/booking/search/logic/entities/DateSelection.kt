/*
 * Holds an optional departure date and an optional return date, and formats them for display. Each
 * date is shown as the localized day of week, the day number and the short localized month, built
 * with a new DateUtils for the default locale on every call. The departure text has a "-"
 * fallback, while the return text may be null. toString joins the two with " / " when there is a
 * return date. Equality and hashing use both dates.
 */
package com.quanorex.booking.search.logic.entities

import com.quanorex.core.utils.DateUtils
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Object that wraps the current selected date and return date.
 * @property [departureDate] Selected departure date.
 * @property [returnDate] Selected return date.
 */
data class DateSelection(val departureDate: LocalDate?, val returnDate: LocalDate?) {

    val departureDateString: String
        get() {
            val dateUtils = DateUtils(Locale.getDefault(), null)
            // With no departure date, this returns "-" instead of null, so callers always get
            // text.
            return departureDate?.let { date ->
                String.format(
                        Locale.getDefault(),
                        "%s %d %s",
                        dateUtils.getLocalizedDayOfWeek(date),
                        date.dayOfMonth,
                        dateUtils.getShortLocalizedMonth(date)
                )
            }?: "-"
        }

    val returnDateString: String?
        get() {
            val dateUtils = DateUtils(Locale.getDefault(), null)
            // Unlike departureDateString, this stays null when there is no return date.
            return returnDate?.let { date ->
                String.format(
                    Locale.getDefault(),
                    "%s %d %s",
                    dateUtils.getLocalizedDayOfWeek(date),
                    date.dayOfMonth,
                    dateUtils.getShortLocalizedMonth(date)
                )
            }
        }

    override fun toString() : String {
        val dateUtils = DateUtils(Locale.getDefault(), null)

        // This starts from the departure text, or "-" when there is none, so a return-only
        // selection reads "- / " followed by the return date.
        var res = departureDate?.let { date ->
            String.format(
                    Locale.getDefault(),
                    "%s %d %s",
                    dateUtils.getLocalizedDayOfWeek(date),
                    date.dayOfMonth,
                    dateUtils.getShortLocalizedMonth(date)
            )
        }?: "-"

        returnDate?.let {date ->
            res += String.format(
                    Locale.getDefault(),
                    " / %s %d %s",
                    dateUtils.getLocalizedDayOfWeek(date),
                    date.dayOfMonth,
                    dateUtils.getShortLocalizedMonth(date)
            )
        }

        return res
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSelection) return false

        if (departureDate != other.departureDate) return false
        if (returnDate != other.returnDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so either date may be missing.
        var result = departureDate.hashCode()
        result = 31 * result + returnDate.hashCode()
        return result
    }
}
