/*
 * Converts between Joda-Time and java.time date types. The Joda-to-java direction copies calendar
 * fields directly, so no zone is involved and milliseconds are dropped. The java-to-Joda direction
 * resolves the value to an instant in the system default zone and passes null through.
 */
package com.quanorex.core.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import org.joda.time.DateTime

fun org.joda.time.LocalDate.toLocalDateJava() : LocalDate =
    LocalDate.of(this.year, this.monthOfYear, this.dayOfMonth)

fun org.joda.time.LocalDateTime.toLocalDateTimeJava() : LocalDateTime =
    LocalDateTime.of(
        this.year,
        this.monthOfYear,
        this.dayOfMonth,
        this.hourOfDay,
        this.minuteOfHour,
        this.secondOfMinute
    )

fun java.time.LocalDateTime?.toJodaDateTime() : DateTime? =
    if (this == null) null else
                DateTime(
                    Date.from(this.atZone(ZoneId.systemDefault())
                    .toInstant()))

fun java.time.LocalDateTime?.toJodaDate() : org.joda.time.LocalDate? =
    if (this == null) null else
                org.joda.time.LocalDate(
                    Date.from(this.atZone(ZoneId.systemDefault())
                    .toInstant()))
