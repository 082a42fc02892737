/*
 * Moshi adapter for java.time LocalDateTime. It reads ISO strings or, failing that, "yyyy-MM-dd
 * HH:mm", and writes ISO.
 */
package com.quanorex.android.common.common.helpers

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
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // Only DateTimeParseException triggers the fallback; other exceptions propagate unchanged.
        return try {
            LocalDateTime.parse(dateString)
        } catch (e: DateTimeParseException) {
            // Example: "yyyy-MM-dd 09:30" fails ISO because of the space and parses here; a value
            // with seconds after a space fails both.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            LocalDateTime.parse(dateString, formatter)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, dateTime: LocalDateTime?) {
        // toString omits zero seconds, so 09:30:00 writes as "…T09:30", which the ISO branch still
        // accepts.
        writer.value(dateTime?.toString())
    }
}
