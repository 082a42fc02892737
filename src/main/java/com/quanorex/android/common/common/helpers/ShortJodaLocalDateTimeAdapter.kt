/*
 * Moshi adapter that reads and writes Joda LocalDateTime values qualified with
 * ShortJodaTimeDateFormat as strings of pattern yyyy-MM-dd HH:mm, so values carry minutes and no
 * seconds, and JSON null passes through in both directions.
 */
package com.quanorex.android.common.common.helpers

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
        // Peeking first lets a JSON null be consumed without nextString throwing.
        val s = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
        return s?.let { LocalDateTime.parse(it, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @ShortJodaTimeDateFormat value: LocalDateTime?) {
        writer.value(value?.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")))
    }
}
