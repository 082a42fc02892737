/*
 * Moshi adapter for LocalDateTime properties tagged @BaseShortTimeDateFormat. On read it parses a
 * date-only ISO string and sets the time to midnight; on write it emits only the date part.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BaseShortLocalDateTimeAdapter {
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    @BaseShortTimeDateFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        // A null token is consumed with nextNull so the reader advances past it; the elvis then
        // returns null.
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // The input must be ISO yyyy-MM-dd only; a string with a time part throws
        // DateTimeParseException, and the exception is not caught.
        val localDate = LocalDate.parse(dateString, dateFormatter)
        return localDate.atStartOfDay()
    }

    @ToJson
    fun toJson(writer: JsonWriter, @BaseShortTimeDateFormat dateTime: LocalDateTime?) {
        // The time of day is dropped, so a value at 14:30 reads back at 00:00; a null value writes
        // JSON null.
        writer.value(dateTime?.format(dateFormatter))
    }
}
