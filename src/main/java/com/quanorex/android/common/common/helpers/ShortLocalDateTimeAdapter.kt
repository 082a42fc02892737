/*
 * Moshi adapter mapping java.time LocalDateTime values qualified with ShortTimeDateFormat to and
 * from yyyy-MM-dd HH:mm strings; seconds are dropped on write, and input that includes them fails
 * to parse.
 */
package com.quanorex.android.common.common.helpers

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
        val s = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
        // A string that does not match the pattern makes parse throw DateTimeParseException.
        return s?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @ShortTimeDateFormat value: LocalDateTime?) {
        writer.value(value?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
    }
}
