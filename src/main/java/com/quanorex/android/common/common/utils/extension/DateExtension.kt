/*
 * Converts between epoch millis, java.util.Date, Calendar and java.time values, and parses or
 * formats dates with either fixed patterns from the FormatDates enums or the device locale's SHORT
 * date pattern. Most parsing helpers catch any exception, print its stack trace and return null or
 * a fallback instead of throwing. Zone handling differs by helper: some shift millis by the
 * default zone's offsets so that a UTC date reads as local, others read in the system zone, and
 * the seconds formatters use UTC.
 */
package com.quanorex.android.common.common.utils.extension

import com.quanorex.android.common.common.utils.Date_Format
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.quanorex.android.common.common.utils.extension.DateExtension.FormatDates
import java.text.DateFormat
import java.time.Duration
import java.time.Instant
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

object DateExtension {

    /**
     * floorDiv and floorMod keep minutes within 0..59. For example, 135 gives "2h 15min", and 45
     * gives " 45min" with a leading space because the empty hours label is still followed by a
     * space.
     */
    fun getUserFriendlyDuration(durationMinutes: Int): String {
        val hours = Math.floorDiv(durationMinutes, 60)
        val minutes = Math.floorMod(durationMinutes, 60)

        val hoursLabel = if (hours > 0) "${hours}h" else ""
        return "$hoursLabel $minutes" + "min"
    }

    /**
     * Subtracting the default zone's raw and DST offsets makes the system-zone reading show the
     * UTC calendar date of millis. For example, in UTC-5, UTC midnight becomes 05:00 UTC, which is
     * local midnight of the same day.
     */
    fun convertMillisToLocalDate(millis: Long): LocalDate {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.add(
            Calendar.MILLISECOND,
            -(calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        )

        return calendar.time.toLocalDateFormatted()
    }

    fun toHoursFromSeconds(seconds: Int): String {
        // The multiply by 1000L widens to Long first, so large second counts don't overflow Int.
        // In UTC, HH is the hour part of the duration: 3700 gives "01", and 25 hours also gives
        // "01" because whole days wrap.
        val date = Date(seconds * 1000L)
        val simpleDateFormat = SimpleDateFormat("HH", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }

    /**
     * Same approach as toHoursFromSeconds but yields the minute field; 3700 gives "01" because
     * whole hours are dropped.
     */
    fun toMinutesFromSeconds(seconds: Int): String {
        val date = Date(seconds * 1000L)
        val simpleDateFormat = SimpleDateFormat("mm", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }

    fun toLocalDateRegionDepended(s: String): LocalDate? {
        return try {
            // Inside DateExtension the enum named DateFormat shadows the imported
            // java.text.DateFormat, so members here spell the java.text class out in full.
            val dateFormat =
                java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault())
            if (dateFormat is SimpleDateFormat) {
                val pattern = dateFormat.toPattern()
                // With four or more y letters, SimpleDateFormat reads the year digits literally
                // instead of mapping a two-digit year into a nearby century.
                val modifiedPattern = pattern.replace(Regex("y+"), "yyyy")
                dateFormat.applyPattern(modifiedPattern)
                dateFormat.parse(s)?.toLocalDateFormatted()
            } else {
                dateFormat.parse(s)?.toLocalDateFormatted()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null receiver yields null, but malformed text throws. For example, 10:00+02:00 read in a
     * UTC system zone becomes 08:00 local.
     */
    fun String?.toLocalDateTimeFromOffsetZone(): LocalDateTime? =
        this?.let { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }

    /**
     * Expects ISO yyyy-MM-dd. Null input gives null, while unparsable input gives alternativeDate,
     * which is itself null by default.
     */
    fun toLocalDate(stringDate: String?, alternativeDate: LocalDate? = null): LocalDate? =
        stringDate?.let { localDate ->
            try {
                LocalDate.parse(localDate)
            } catch (e: Exception) {
                e.printStackTrace()
                alternativeDate
            }
        }

    /**
     * Empty input returns null before any formatter is built; an invalid pattern or text that
     * doesn't match it also ends in null.
     */
    fun toLocalDateFormatted(stringDate: String, format: FormatDates): LocalDate? =
        if (stringDate.isEmpty()) {
            null
        } else {
            try {
                val formatter = DateTimeFormatter.ofPattern(format.stringFormat)
                LocalDate.parse(stringDate, formatter)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Accepts null, unlike toLocalDateFormatted. The pattern must contain hour and minute fields,
     * because LocalDateTime.parse fails on a date-only pattern and this then returns null.
     */
    fun toLocalDateTimeFormatted(stringDate: String?, format: FormatDates): LocalDateTime? =
        if (stringDate.isNullOrEmpty()) {
            null
        } else {
            try {
                val formatter = DateTimeFormatter.ofPattern(format.stringFormat)
                LocalDateTime.parse(stringDate, formatter)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    @JvmName("toLocalDateTimeFormattedExt")
    fun String?.toLocalDateTimeFormatted(format: FormatDates): LocalDateTime? =
        toLocalDateTimeFormatted(this, format)

    /**
     * Parses with the locale's SHORT pattern without widening the year, takes the local midnight,
     * and stores it as if it were UTC. The result is UTC midnight of the parsed date, which
     * convertMillisToLocalDate turns back into the same date.
     */
    fun toDateMillis(s: String): Long? = try {
        val dateFormat =
            java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault())
        dateFormat.parse(s)?.toLocalDateTime()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Uses the same offset shift as convertMillisToLocalDate so the UTC date is the one formatted.
     * Without a format, the padded regional pattern is tried first, and the plain locale SHORT
     * format is used only when that pattern gives null.
     */
    fun convertMillisToDateString(millis: Long, dateFormat: FormatDates? = null): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.add(
            Calendar.MILLISECOND,
            -(calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        )
        return dateFormat?.let {
            SimpleDateFormat(
                it.stringFormat,
                Locale.getDefault()
            ).format(calendar.time)
        } ?: kotlin.run {
            val format = SimpleDateFormat.getDateInstance(
                SimpleDateFormat.SHORT,
                Locale.getDefault()
            )
            calendar.time.toLocalDateFormatted().toStringFormatRegionDepended() ?: format.format(
                calendar.time
            )
        }
    }

    /**
     * These patterns are date-only: they format a LocalDateTime fine but cannot parse one.
     */
    enum class DateFormat(override val stringFormat: String) : FormatDates {
        @Date_Format(formatToShow = "dd MMM")
        DAY_MONTH_SPACE_SEPARATED(stringFormat = "dd MMM"),

        @Date_Format(formatToShow = "yyyyMMdd")
        YEAR_MONTH_DAY_NOT_SEPARATED(stringFormat = "yyyyMMdd"),

        @Date_Format(formatToShow = "yyyy-MM-dd")
        YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED(stringFormat = "yyyy-MM-dd"),

        @Date_Format(formatToShow = "EEE, dd MMM")
        WEEK_DAY_DAY_MONTH_COMMA_SEPARATED(stringFormat = "EEE, dd MMM"),

        @Date_Format(formatToShow = "EEE, dd MMMM")
        WEEK_DAY_DAY_COMPLETE_MONTH_COMMA_SEPARATED(stringFormat = "EEE, dd MMMM"),

        @Date_Format(formatToShow = "EEE d MMM")
        WEEK_DAY_DAY_MONTH(stringFormat = "EEE d MMM"),

        @Date_Format(formatToShow = "MM-dd-yyyy")
        MONTH_DAY_YEAR_MIDDLE_SLASH_SEPARATED(stringFormat = "MM-dd-yyyy"),

        @Date_Format(formatToShow = "MMyy")
        MONTH_YEAR_NOT_SEPARATED(stringFormat = "MMyy"),

        @Date_Format(formatToShow = "MM/yy")
        MONTH_YEAR_SLASH_SEPARATED(stringFormat = "MM/yy"),

        @Date_Format(formatToShow = "EEE")
        SHORT_WEEK_DAY(stringFormat = "EEE"),

        @Date_Format(formatToShow = "EEEE")
        LONG_WEEK_DAY(stringFormat = "EEEE"),

        @Date_Format(formatToShow = "MMM")
        SHORT_MONTH(stringFormat = "MMM"),

        @Date_Format(formatToShow = "dd/MMM/yyyy")
        DAY_SHORT_MONTH_YEAR_SLASH_SEPARATED(stringFormat = "dd/MMM/yyyy"),

        @Date_Format(formatToShow = "dd/MM/yyyy")
        DAY_MONTH_YEAR_SLASH_SEPARATED(stringFormat = "dd/MM/yyyy"),

        @Date_Format(formatToShow = "dd MMMM yyyy")
        LONG_COMPLETE_DATE(stringFormat = "dd MMMM yyyy")
    }

    enum class DateTimeFormat(override val stringFormat: String) : FormatDates {
        @Date_Format(formatToShow = "dd/MM HH:mm")
        DAY_MONTH_HOUR_MINUTE(stringFormat = "dd/MM HH:mm"),

        @Date_Format(formatToShow = "yyyy-MM-dd HH:mm")
        YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED_WITH_HOUR_MINUTE(stringFormat = "yyyy-MM-dd HH:mm"),

        @Date_Format(formatToShow = "dd/MM/yyyy")
        DAY_MONTH_YEAR_SLASH_SEPARATED(stringFormat = "dd/MM/yyyy")
    }

    enum class TimeFormat(override val stringFormat: String) : FormatDates {
        @Date_Format(formatToShow = "HH:mm")
        HOUR_MINUTE(stringFormat = "HH:mm"),
    }

    /**
     * stringFormat must suit whichever formatter gets it, since the patterns go to both
     * SimpleDateFormat and DateTimeFormatter.
     */
    interface FormatDates {
        val stringFormat: String
    }

}

/**
 * locale decides the month and weekday names for letters such as MMM and EEE.
 */
fun LocalDateTime.toSelectedFormat(format: FormatDates, locale: Locale = Locale.getDefault()): String {
    return this.format(DateTimeFormatter.ofPattern(format.stringFormat, locale))
}
fun LocalDate.toSelectedFormat(format: FormatDates, locale: Locale = Locale.getDefault()): String {
    return this.format(DateTimeFormatter.ofPattern(format.stringFormat, locale))
}

/**
 * Pads the locale's SHORT pattern to a four-digit year and two-digit day and month, so M/d/yy
 * becomes MM/dd/yyyy. Returns null when the locale's formatter is not a SimpleDateFormat.
 */
fun LocalDate.toStringFormatRegionDepended(): String? {
    val format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
    (format as? SimpleDateFormat)?.let {
        var pattern = it.toPattern()
        pattern = pattern.replace("y+".toRegex(), "yyyy")
        pattern = pattern.replace("d+".toRegex(), "dd")
        it.applyPattern(pattern.replace("M+".toRegex(), "MM"))
        // toDate takes midnight in the system zone, the same zone the formatter uses by default,
        // so the same day is printed.
        return it.format(this.toDate())
    }
    return null
}

fun LocalDate.toRegionalDateFormat(formatStyle: FormatStyle = FormatStyle.MEDIUM): String {
    return toRegionalDate(this, formatStyle = formatStyle)
}
/**
 * Localized styles set field order and month spelling by locale instead of a fixed pattern; the
 * date defaults to today.
 */
fun toRegionalDate(date: LocalDate = LocalDate.now(), locale: Locale = Locale.getDefault(), formatStyle: FormatStyle = FormatStyle.MEDIUM): String =
    date.format(
        DateTimeFormatter
            .ofLocalizedDate(formatStyle)
            .withLocale(locale)
    )

/**
 * Uses the start of day in the system zone; toLocalDateFormatted reads it back in the same zone to
 * get the same date.
 */
fun LocalDate.toDate(): Date {
    return Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
}

fun Date.toLocalDateFormatted(): LocalDate {
    return Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDateTime.toFloatHourMinute(): Float {
    // For example, 14:30 gives 14 + 30/60 = 14.5, and 00:15 gives 0.25.
    this.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())).split(":").let {
        val hour = it[0].toInt()
        val minute = it[1].substring(0, 2).toInt()
        val amPm = it[1].substring(2)
        return when {
            amPm.equals("pm", true) && (hour != 12) -> {
                return 12f + hour + (minute / 60f)
            }
            amPm.equals("am", true) && (hour == 12) -> {
                return minute / 60f
            }
            else -> {
                hour + (minute / 60f)
            }
        }
    }
}

fun LocalDateTime.isBeforeHourMin(time: String): Boolean {
    time.split(":").let {
        val hour = it[0].toInt()
        // time must have at least two digits after the colon, and anything past them is ignored.
        // Non-numeric or short input throws.
        val minute = it[1].substring(0, 2).toInt()
        // Only hour and minute are replaced, so the seconds and nanos of the receiver are kept. An
        // equal result counts as before: 09:15 against "09:30" gives true.
        this.withHour(hour).withMinute(minute).apply {
            return this@isBeforeHourMin.isBefore(this) || this@isBeforeHourMin.isEqual(this)
        }
    }
}

fun LocalDateTime.isAfterHourMin(time: String): Boolean {
    time.split(":").let {
        val hour = it[0].toInt()
        val minute = it[1].substring(0, 2).toInt()
        // Mirrors isBeforeHourMin: true when the receiver is at or after that hour and minute on
        // its own day.
        this.withHour(hour).withMinute(minute).apply {
            return this@isAfterHourMin.isAfter(this) || this@isAfterHourMin.isEqual(this)
        }
    }
}

fun LocalDateTime?.isBetweenNextHours(hours: Long): Boolean {
    if (this == null) return false
    val now = LocalDateTime.now()
    // Both bounds are strict, so a time equal to now is excluded. With hours 24, a time 23 hours
    // ahead gives true and a past time gives false.
    return now.isBefore(this) && now.plusHours(hours).isAfter(this)
}
// days between now() and receiver
fun LocalDate?.isLessThan(days: Int): Boolean = try {
    // The count is from the receiver to today, so a future date gives a negative number of days
    // and passes any positive limit. A date five days ago gives false for days = 5.
    this!= null && Duration.between(this.atStartOfDay(), LocalDate.now().atStartOfDay()).toDays() < days
} catch (e: Exception) {
    false
}

fun Date?.toLocalDateTime(): LocalDateTime? {
    return this?.let {
        Instant.ofEpochMilli(this.time)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
    }
}

fun LocalDate.getDaysBetween(other: LocalDate = LocalDate.now()): Long {
    // The absolute value makes the order of the two dates irrelevant; a date three days before
    // today gives 3.
    return ChronoUnit.DAYS.between(this, other).absoluteValue
}
