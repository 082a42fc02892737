/*
 * Moshi adapter for qualified Joda LocalDateTime fields in the exact space-separated
 * year-month-day hour:minute form. Nulls pass through, and there is no ISO fallback here.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class ShortJodaLocalDateTimeAdapter {

    @FromJson
    @ShortJodaTimeDateFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // Only this exact pattern is accepted, so a T separator or a seconds field makes parse
            // throw.
            val pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
            LocalDateTime.parse(it, pattern)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @ShortJodaTimeDateFormat localDateTime: LocalDateTime?) {
        val dateTimeWithoutTimezone = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        // Seconds and millis are dropped on write. For example, 09:05:30 is written as 09:05 and
        // read back as 09:05:00.
        writer.value(localDateTime?.toString(dateTimeWithoutTimezone))
    }
}
