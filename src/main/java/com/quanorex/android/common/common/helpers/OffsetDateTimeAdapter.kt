/*
 * Moshi adapter for LocalDateTime properties tagged @OffsetDateTimeFormat. On read it parses an
 * offset timestamp and converts it to the device's zone, dropping the offset. On write it attaches
 * the device zone's offset for that moment.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {

    @FromJson
    @OffsetDateTimeFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // The pattern needs exactly three fraction digits and an offset; XXX accepts both Z and
        // +02:00.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val offsetDateTime = OffsetDateTime.parse(dateString, formatter)

        // Example: "…T10:00:00.000+00:00" on a device at UTC+2 yields 12:00 local time, and the
        // original offset is no longer present.
        return offsetDateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    @ToJson
    fun toJson(writer: JsonWriter, @OffsetDateTimeFormat dateTime: LocalDateTime?) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // Example: 12:00 on a UTC+2 device writes "…T12:00:00.000+02:00"; a zero offset writes Z.
        writer.value(dateTime?.atZone(ZoneId.systemDefault())?.format(formatter))
    }
}
