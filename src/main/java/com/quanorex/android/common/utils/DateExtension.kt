/*
 * Formats and converts dates for display. Three enums carry pattern strings behind FormatDates, so
 * toSelectedFormat can take any of them. The remaining functions convert between Date and
 * java.time in the system default zone or compare times of day given as "HH:mm" strings.
 * Formatting uses the device's default locale, so names from EEE and MMM follow the user's
 * language.
 */
package com.quanorex.android.common.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateExtension {

	enum class DateTimeFormat(override val stringFormat: String) : FormatDates {

		@Date_Format(formatToShow = "dd/MM HH:mm")
		DAY_MONTH_HOUR_MINUTE("dd/MM HH:mm")
	}

	enum class DateFormat(override val stringFormat: String) : FormatDates {
		@Date_Format(formatToShow = "dd MMM")
		DAY_MONTH_SPACE_SEPARATED("dd MMM"),

		@Date_Format(formatToShow = "yyyyMMdd")
		YEAR_MONTH_DAY_NOT_SEPARATED("yyyyMMdd"),

		@Date_Format(formatToShow = "yyyy-MM-dd")
		YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED("yyyy-MM-dd"),

		@Date_Format(formatToShow = "EEE, dd MMM")
		WEEK_DAY_DAY_MONTH_COMMA_SEPARATED("EEE, dd MMM"),

		@Date_Format(formatToShow = "EEE d MMM")
		WEEK_DAY_DAY_MONTH("EEE d MMM"),

		@Date_Format(formatToShow = "MM-dd-yyyy")
		MONTH_DAY_YEAR_MIDDLE_SLASH_SEPARATED("MM-dd-yyyy"),

		@Date_Format(formatToShow = "MMyy")
		MONTH_YEAR_NOT_SEPARATED("MMyy"),

		@Date_Format(formatToShow = "MM/yy")
		MONTH_YEAR_SLASH_SEPARATED("MM/yy"),

		@Date_Format(formatToShow = "EEE")
		SHORT_WEEK_DAY("EEE"),

		@Date_Format(formatToShow = "EEEE")
		LONG_WEEK_DAY("EEEE"),

		@Date_Format(formatToShow = "MMM")
		SHORT_MONTH("MMM")

	}

	enum class TimeFormat(override val stringFormat: String) : FormatDates {
		@Date_Format(formatToShow = "HH:mm")
		HOUR_MINUTE("HH:mm")
	}

	/**
	 * Lets one toSelectedFormat accept a pattern from any of the three enums.
	 */
	interface FormatDates {
		val stringFormat: String
	}
}

fun LocalDateTime.toSelectedFormat(format: DateExtension.FormatDates): String {
    val formatter = DateTimeFormatter.ofPattern(format.stringFormat, Locale.getDefault())
    return format(formatter)
}

fun LocalDate.toSelectedFormat(format: DateExtension.FormatDates): String {
    val formatter = DateTimeFormatter.ofPattern(format.stringFormat, Locale.getDefault())
    return format(formatter)
}

/**
 * Uses the locale's short date style, for example "M/d/yy" becomes "M/d/yyyy"; returns null when
 * the formatter is not pattern-based.
 */
fun LocalDate.toStringFormatRegionDepended(): String? {
    val formatter =  DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

    if (formatter !is SimpleDateFormat) return null
    // Always show the year with four digits
    formatter.applyPattern(formatter.toPattern().replace(Regex("y+"), "yyyy"))
    return formatter.format(toDate())
}

fun LocalDate.toDate(): Date {
    // Maps the date to its start of day in the system default zone.
    return Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
}

fun Date.toLocalDate(): LocalDate =
    Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDate()

fun Date.toLocalDateTime(): LocalDateTime =
    Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Returns the time as fractional hours: 14:30 gives 14 + 30/60 = 14.5; an am/pm suffix shifts to
 * 24-hour form, with 12 am giving 0 and 12 pm staying 12.
 */
fun LocalDateTime.toFloatHourMinute(): Float {
    val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    var hourMinuteText = format(formatter)
    val time = hourMinuteText.split(":")
    var hours = time[0].toInt()
    val minutes = time[1].substring(0, 2).toInt()
    hourMinuteText = time[1].substring(2)
    if (hourMinuteText.equals("pm", ignoreCase = true)) {
        if (hours != 12) hours += 12
    } else if (hourMinuteText.equals("am", ignoreCase = true) && hours == 12) return minutes / 60f
    return hours + minutes / 60f
}

/**
 * Reads hours and the first two minute digits; the target keeps this value's seconds and nanos, so
 * only hour and minute decide, and equality counts as true.
 */
fun LocalDateTime.isBeforeHourMin(time: String): Boolean {
    val hoursMinutes = time.split(":")
    val hours = hoursMinutes[0].toInt()
    val minutes = hoursMinutes[1].substring(0, 2).toInt()
    val atHourMinute = this.withHour(hours).withMinute(minutes)
    return this.isBefore(atHourMinute) || this.isEqual(atHourMinute)
}

/**
 * Mirror of isBeforeHourMin: true at or after the given hour and minute.
 */
fun LocalDateTime.isAfterHourMin(time: String): Boolean {
    val hoursMinutes = time.split(":")
    val hours = hoursMinutes[0].toInt()
    val minutes = hoursMinutes[1].substring(0, 2).toInt()
    val atHourMinute = this.withHour(hours).withMinute(minutes)
    return this.isAfter(atHourMinute) || this.isEqual(atHourMinute)
}

/**
 * True only when time lies strictly between now and now plus hoursAhead; a null time gives false.
 */
fun isBetweenNextHours(time: LocalDateTime?, hoursAhead: Long): Boolean {
    if (time != null) {
        val now = LocalDateTime.now()
        return now.isBefore(time) && now.plusHours(hoursAhead).isAfter(time)
    }
    return false
}
