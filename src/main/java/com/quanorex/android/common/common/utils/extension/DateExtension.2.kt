package com.quanorex.android.common.common.utils.extension

import com.quanorex.android.common.common.utils.extension.DateExtension.FormatDates
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

fun LocalDateTime.toSelectedFormat(format: FormatDates, locale: Locale = Locale.getDefault()): String {
    return this.format(DateTimeFormatter.ofPattern(format.stringFormat, locale))
}
fun LocalDate.toSelectedFormat(format: FormatDates, locale: Locale = Locale.getDefault()): String {
    return this.format(DateTimeFormatter.ofPattern(format.stringFormat, locale))
}

fun LocalDate.toStringFormatRegionDepended(): String? {
    val format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
    (format as? SimpleDateFormat)?.let {
        var pattern = it.toPattern()
        // Widens the locale's short pattern, e.g. "M/d/yy" becomes "MM/dd/yyyy".
        pattern = pattern.replace("y+".toRegex(), "yyyy")
        pattern = pattern.replace("d+".toRegex(), "dd")
        it.applyPattern(pattern.replace("M+".toRegex(), "MM"))
        return it.format(this.toDate())
    }
    // Reached only when the locale's formatter is not a SimpleDateFormat.
    return null
}

fun LocalDate.toRegionalDateFormat(formatStyle: FormatStyle = FormatStyle.MEDIUM): String {
    return toRegionalDate(this, formatStyle = formatStyle)
}
fun toRegionalDate(date: LocalDate = LocalDate.now(), locale: Locale = Locale.getDefault(), formatStyle: FormatStyle = FormatStyle.MEDIUM): String =
    date.format(
        DateTimeFormatter
            .ofLocalizedDate(formatStyle)
            .withLocale(locale)
    )

fun LocalDate.toDate(): Date {
    // Midnight in the device zone; toLocalDateFormatted reads it back in the same zone.
    return Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
}

fun Date.toLocalDateFormatted(): LocalDate {
    return Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDateTime.toFloatHourMinute(): Float {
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
                // 14:30 gives 14 + 30/60 = 14.5.
                hour + (minute / 60f)
            }
        }
    }
}

fun LocalDateTime.isBeforeHourMin(time: String): Boolean {
    time.split(":").let {
        val hour = it[0].toInt()
        // Expects "HH:mm"; only two minute digits are read, so trailing text is ignored.
        val minute = it[1].substring(0, 2).toInt()
        // Seconds and nanos are kept from the receiver, so only hour and minute decide; equal
        // times count as before.
        this.withHour(hour).withMinute(minute).apply {
            return this@isBeforeHourMin.isBefore(this) || this@isBeforeHourMin.isEqual(this)
        }
    }
}

fun LocalDateTime.isAfterHourMin(time: String): Boolean {
    time.split(":").let {
        val hour = it[0].toInt()
        val minute = it[1].substring(0, 2).toInt()
        this.withHour(hour).withMinute(minute).apply {
            return this@isAfterHourMin.isAfter(this) || this@isAfterHourMin.isEqual(this)
        }
    }
}

fun LocalDateTime?.isBetweenNextHours(hours: Long): Boolean {
    if (this == null) return false
    val now = LocalDateTime.now()
    // Both ends are exclusive: now itself and exactly now + hours both return false.
    return now.isBefore(this) && now.plusHours(hours).isAfter(this)
}
// days between now() and receiver
fun LocalDate?.isLessThan(days: Int): Boolean = try {
    // Counts days from the receiver to today, so future dates give negative values and are always
    // less than a positive limit.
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
    // Absolute, so argument order doesn't matter.
    return ChronoUnit.DAYS.between(this, other).absoluteValue
}
