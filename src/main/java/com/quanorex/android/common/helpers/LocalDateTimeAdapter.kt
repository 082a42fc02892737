/*
 * Moshi adapter for java.time LocalDateTime that reads ISO-8601 or a space-separated minute form
 * and writes ISO. Null passes through.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            try {
                LocalDateTime.parse(it)
            } catch (e: DateTimeParseException) {
                LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, localDateTime: LocalDateTime?) {
        // ISO toString drops zero seconds, so a time of 09:05:00 is written as 09:05 with a T
        // separator, and the ISO parser reads that back.
        writer.value(localDateTime?.toString())
    }
}
