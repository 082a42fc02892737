/*
 * Moshi adapter for qualified java.time LocalDateTime fields in the exact space-separated
 * year-month-day hour:minute form. JSON null maps to null, and no ISO fallback is attempted.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ShortLocalDateTimeAdapter {

    @FromJson
    @ShortTimeDateFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // Any other form, such as ISO with a T or a value with seconds, throws
            // DateTimeParseException.
            val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            LocalDateTime.parse(it, pattern)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @ShortTimeDateFormat localDateTime: LocalDateTime?) {
        val dateTimeWithoutTimezone = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        // Formatting keeps minutes only, so 14:30:59 is written as 14:30 and comes back as
        // 14:30:00.
        writer.value(localDateTime?.format(dateTimeWithoutTimezone))
    }
}
