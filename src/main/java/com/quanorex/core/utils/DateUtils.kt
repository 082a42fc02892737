/*
 * Formats, parses and compares dates, mostly through Joda-Time, with a few java.time and java.text
 * paths. Display methods build a formatter on each call and attach the injected locale. Many of
 * them strip dots and capitalize the first letter so that abbreviated names read cleanly.
 * Fixed-format methods use the private pattern fields without a locale, so their output stays
 * numeric. Many methods that take a nullable argument return an empty string on null. Comparison
 * helpers reduce values to calendar days before comparing them, and the companion adds a parsed
 * year/day period string to a date.
 */
package com.quanorex.core.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.toLocalDateFormatted
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder
import timber.log.Timber

class DateUtils
@Inject
constructor(
    private val locale: Locale,
    private val localizationUtils: LocalizationUtils?,
) {

    // In Joda, YYYY is the year of era, so 5 March 2024 prints as 05/03/2024 with this pattern and
    // as 2024-03-05 with the net pattern.
    private val fullDatePattern = "dd/MM/YYYY"
    private val analyticsPattern = "dd-MM-YYYY"
    private val netDatePattern = "YYYY-MM-dd"
    // Shared by a Joda overload and a java.time overload below, so both print 5 March 2024 as
    // 20240305.
    private val salesforcePattern = "yyyyMMdd"
    // The share-link patterns split one date into day, year-plus-month and year parts, e.g. 05,
    // 202403 and 2024.
    private val dayShareLinkPattern = "dd"
    private val monthShareLinkPattern = "YYYYMM"
    private val yearShareLinkPattern = "YYYY"

    fun getLocalizedUserFriendlyDate(dateToFormat: DateTime?): String {
        if (dateToFormat == null) return ""
        return getLocalizedUserFriendlyDate(dateToFormat.toLocalDate())
    }

    // Prints the day and the short month name in the injected locale, then removes the dots that
    // some locales add to abbreviations, so a Spanish "05 mar." becomes "05 mar".
    fun getLocalizedUserFriendlyDate(dateToFormat: LocalDate?): String {
        if (dateToFormat == null) return ""
        return DateTimeFormat.forPattern("dd MMM")
            .withLocale(locale)
            .print(dateToFormat)
            .replace(".", "")
    }

    fun getLocalizedUserFriendlyDateWithYear(dateToFormat: LocalDate?): String {
        if (dateToFormat == null) return ""
        return DateTimeFormat.forPattern("dd MMM YYYY")
            .withLocale(locale)
            .print(dateToFormat)
            .replace(".", "")
    }

    fun getLocalizedUserFriendlyDateWithWeekDay(dateToFormat: LocalDate?): String {
        if (dateToFormat == null) return ""
        // The weekday, day and month text has its dots removed before it is passed to
        // StringUtils.capitalized.
        return StringUtils.capitalized(
            DateTimeFormat.forPattern("EEE, dd MMM")
                .withLocale(locale)
                .print(dateToFormat)
                .replace(".", "")
        )
    }

    fun getLocalizedUserFriendlyDateWithWeekDay(dateToFormat: DateTime?): String {
        if (dateToFormat == null) return ""
        return StringUtils.capitalized(
            DateTimeFormat.forPattern("EEE, dd MMM")
                .withLocale(locale)
                .print(dateToFormat)
                .replace(".", "")
        )
    }

    fun getDayMonthAndHourFromDate(date: DateTime): String {
        return DateTimeFormat.forPattern("dd/MM HH:mm")
            .withLocale(locale)
            .print(date)
    }

    fun getDayMonthAndHourFromDateString(dateString: String): String {
        // The input must match "yyyy-MM-dd HH:mm" or the Joda parser throws; for example,
        // "2024-03-05 14:30" becomes "05/03 14:30".
        val date = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(dateString)
        return getDayMonthAndHourFromDate(date)
    }

    fun getHourFromDate(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern("HH:mm")
            .withLocale(locale)
            .print(date)
    }

    fun getFriendlyHourWithDayAndMonth(date: DateTime?): String {
        return DateTimeFormat.forPattern("dd MMMM YYYY - HH:mm")
            .withLocale(locale)
            .print(date)
            .replace(".", "")
    }

    fun getFullDate(date: DateTime?): String {
        if (date == null) return ""
        return getFullDate(date.toLocalDate())
    }

    fun getFullDate(date: LocalDate?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(fullDatePattern).print(date)
    }

    fun getNetDate(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(netDatePattern).print(date)
    }

    fun getSalesForceDate(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(salesforcePattern).print(date)
    }

    fun getSalesForceDate(date: LocalDateTime?): String {
        if (date == null) return ""
        // Takes the JVM default locale rather than the injected one; because the pattern is digits
        // only, the output still matches the Joda overload.
        return date.format(DateTimeFormatter.ofPattern(salesforcePattern, Locale.getDefault()))
    }

    fun getLocalizedFullDate(date: LocalDate?): String {
        if (date == null) return ""
        // Joda's short style follows the locale's own field order, so a US locale puts the month
        // first and uses a two-digit year.
        return DateTimeFormat.shortDate()
            .withLocale(locale)
            .print(date)
    }

    fun getFullDateRegionDependent(date: LocalDate?): String? {
        if (date == null) return ""

        // Starts from the locale's short java.text pattern, which can carry a two-digit year.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        if (dateFormat is SimpleDateFormat) {
            // Widens any run of y to four, so a pattern like "M/d/yy" becomes "M/d/yyyy" while the
            // locale's day and month order is kept.
            dateFormat.applyPattern(dateFormat.toPattern().replace("y+".toRegex(), "yyyy"))
            return dateFormat.format(date.toDate())
        }
        // Reached only when the platform returns a DateFormat that is not a SimpleDateFormat,
        // because then the pattern cannot be rewritten.
        return null
    }

    fun getFullDateWithShortYear(date: LocalDate?): String {
        if (date == null) return ""
        // Two-digit year, so 5 March 2024 prints as 05/03/24; the month-and-year variant below
        // gives 03/24.
        return DateTimeFormat.forPattern("dd/MM/YY")
                .print(date)

    }

    fun getMonthAndShortYear(date: LocalDate?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern("MM/YY")
            .print(date)
    }

    fun getDayShareLinkField(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(dayShareLinkPattern).print(date)
    }

    fun getMonthShareLinkField(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(monthShareLinkPattern).print(date)
    }

    fun getYearShareLinkField(date: DateTime?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern(yearShareLinkPattern).print(date)
    }

    fun getDateWithDayAtTheEnd(date: LocalDate?): String {
        if (date == null) return ""
        return DateTimeFormat.forPattern("dd MMM EEE")
            .withLocale(locale)
            .print(date)
            .replace(".", "")
    }

    fun getDateWithDayAtStart(date: LocalDate?): String {
        return DateTimeFormat.forPattern("EEE dd MMM")
            .withLocale(locale)
            .print(date)
    }

    fun getDateWithDayAtStart(date: DateTime): String {
        return getDateWithDayAtStart(date.toLocalDate())
    }

    fun getDateWithDayAtStartAndFullMonthAndYear(date: LocalDate?): String {
        return DateTimeFormat.forPattern("EEE dd MMMM YYYY")
            .withLocale(locale)
            .print(date)
    }

    fun getDateWithDayAtStartAndFullMonthAndYear(date: DateTime?): String {
        return date?.let {
            getDateWithDayAtStartAndFullMonthAndYear(date.toLocalDate())
        } ?: ""
    }

    fun getDateForSmartVel(date: LocalDate?): String {
        return DateTimeFormat.forPattern("MM-dd-YYYY")
            .withLocale(locale)
            .print(date)
    }

    fun getDateForAnalytics(date: LocalDate?): String {
        return DateTimeFormat.forPattern(analyticsPattern)
            .withLocale(locale)
            .print(date)
    }

    // Reverses getFullDate, so "05/03/2024" parses to 5 March 2024; text in any other shape makes
    // Joda throw.
    fun parseFullDate(dateString: String?): LocalDate? {
        if (dateString == null) return null
        return LocalDate.parse(
            dateString,
            DateTimeFormat.forPattern(fullDatePattern)
        )
    }

    fun parseFullDate(date: Date?): LocalDate? {
        if (date == null) return null
        // Reads the calendar fields of the Date, so the day comes from the default time zone.
        return LocalDate.fromDateFields(date)
    }

    fun getFriendlyDuration(period: Period?): String {
        // Zero fields are left out together with their suffix, so a period of 1 hour 30 minutes
        // prints "1h 30m" and one of 45 minutes prints "45m"; the period is not normalized, so 90
        // minutes prints "90m".
        val durationFormatter = PeriodFormatterBuilder()
            .appendHours().appendSuffix("h ")
            .appendMinutes().appendSuffix("m")
            .toFormatter()
        return durationFormatter.print(period)
    }

    // Needs a non-null localizationUtils, since the !! throws otherwise; 135 gives "2" plus the
    // hours label, then " 15" plus the minutes label, while 120 gives only the hours part.
    fun getFriendlyDurationFromMinutes(minutes: Int): String {
        val hoursFriendly =
            (minutes / 60).toString() + localizationUtils!!.get(R.string.label_hours_abbreviated)
        val remainingMinutes = minutes % 60
        return if (remainingMinutes != 0) {
            "$hoursFriendly $remainingMinutes${localizationUtils.get(R.string.label_minutes_abbreviated)}"
        } else {
            hoursFriendly
        }
    }

    fun getNaturalDaysBetweenDates(dateTime: DateTime, dateTime2: DateTime): Int {
        // Converting to local dates drops the time, so 23:00 to 01:00 on the next day counts as 1;
        // the result is negative when the second date is earlier.
        return Days.daysBetween(dateTime.toLocalDate(), dateTime2.toLocalDate()).days
    }

    fun getLocalizedDayOfWeek(date: LocalDate?): String {
        var dayOfWeek =
            DateTimeFormat.forPattern("EEE").withLocale(locale).print(date).replace(".", "")
        if (dayOfWeek.isNotEmpty()) {
            // Uppercases only the first character, using Locale.ROOT, so a French "mar." becomes
            // "Mar"; an empty result is returned unchanged.
            dayOfWeek =
                dayOfWeek[0].toString().uppercase(Locale.ROOT) + dayOfWeek.substring(1)
        }
        return dayOfWeek
    }

    fun getFullLocalizedDayOfWeek(dateTime: DateTime): String {
        return getFullLocalizedDayOfWeek(dateTime.toLocalDate())
    }

    fun getFullLocalizedDayOfWeek(localDate: LocalDate): String {
        var dayOfWeek = localDate.dayOfWeek().getAsText(locale)
        if (dayOfWeek.isNotEmpty()) {
            dayOfWeek =
                dayOfWeek[0].toString().uppercase(Locale.ROOT) + dayOfWeek.substring(1)
        }
        return dayOfWeek
    }

    fun getShortLocalizedMonth(date: LocalDate?): String {
        var shortLocalizedMonth =
            DateTimeFormat.forPattern("MMM").withLocale(locale).print(date).replace(".", "")
        if (shortLocalizedMonth.isNotEmpty()) {
            shortLocalizedMonth =
                shortLocalizedMonth[0].toString().uppercase(Locale.ROOT) + shortLocalizedMonth.substring(
                    1
                )
        }
        return shortLocalizedMonth
    }

    fun getHoursFromSeconds(seconds: Int): String {
        // Multiplying by 1000L makes the product Long, so large Int inputs do not overflow; 3725
        // seconds is 01:02:05 UTC, which gives "01" here and "02" from getMinutesFromSeconds.
        val date = Date(seconds * 1000L)
        val formatter = SimpleDateFormat("HH", Locale.ENGLISH)
        // UTC keeps the seconds count from being shifted by the device time zone; counts of 24
        // hours or more wrap, so 90000 gives "01".
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    fun getMinutesFromSeconds(seconds: Int): String {
        val date = Date(seconds * 1000L)
        val formatter = SimpleDateFormat("mm", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    fun getTodayDate() = LocalDate()

    fun getDaysBetweenDates(localDate: LocalDate?, localDate2: LocalDate?): Int {
        // The count is signed, positive when localDate2 is later.
        return Days.daysBetween(localDate, localDate2).days
    }

    fun isToday(date: Date?): Boolean {
        return date != null && isToday(
            DateTime(date))
    }

    fun isToday(date: DateTime): Boolean {
        // Both sides are cut to midnight in the zone of the given date, so any time on the same
        // calendar day in that zone matches.
        val beginningOfDate = date.withTimeAtStartOfDay()
        val beginningOfToday =
            DateTime.now().withZone(beginningOfDate.zone).withTimeAtStartOfDay()

        return beginningOfDate == beginningOfToday
    }

    fun isTomorrow(date: Date?): Boolean {
        return isTomorrow(
            DateTime(date))
    }

    fun isTomorrow(date: DateTime): Boolean {
        // Moving the date back one day turns "tomorrow" into a check for today.
        return isToday(date.minusDays(1))
    }

    fun isAfterToday(date: DateTime?): Boolean {
        // Compares exact instants, so a later time earlier today also counts.
        return date != null && date.isAfter(DateTime.now())
    }

    fun isPast(localDate: LocalDate): Boolean {
        return localDate.isBefore(LocalDate.now())
    }

    fun isFuture(localDate: LocalDate): Boolean {
        // Because this is only "not before today", today itself counts as future.
        return !isPast(localDate)
    }

    fun convertLocalDateJodaToJava(date: LocalDate): java.time.LocalDate {
        return date.toDate().toLocalDateFormatted()
    }

    companion object {
        @JvmStatic
        fun addPeriodStringToDate(localDate: LocalDate, periodString: String?): LocalDate {
            // The parser takes a year count followed by "y" and a day count followed by "d", so
            // "1y2d" adds one year and two days.
            val pf = PeriodFormatterBuilder()
                .printZeroRarelyFirst()
                .appendYears().appendSuffix(
                    "y",
                    "y"
                )
                .printZeroRarelyLast()
                .appendDays().appendSuffix("d", "d")
                .toFormatter()
            return try {
                val period = pf.parsePeriod(periodString)
                localDate.plus(period)
            } catch (e: Exception) {
                Timber.e(e, "Error parsing date period")
                localDate
            }
        }
    }
}
