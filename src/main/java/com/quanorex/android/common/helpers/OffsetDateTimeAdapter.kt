/*
 * Moshi adapter for qualified LocalDateTime fields whose JSON carries an offset. On read, it
 * converts the instant into device-local wall time and drops the offset. On write, it attaches the
 * device zone's current offset.
 */
package com.quanorex.android.common.helpers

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
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // The pattern needs exactly three fraction digits and an offset, where X prints Z for
            // a zero offset. An input without millis fails to parse.
            val dateTimeWithoutTimezone = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            // For example, 10:00:00.000+02:00 read on a device in UTC becomes 08:00.
            OffsetDateTime.parse(it, dateTimeWithoutTimezone).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @OffsetDateTimeFormat localDateTime: LocalDateTime?) {
        val dateTimeWithoutTimezone = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // The offset written is the one the device zone has at that local time, so a value read
        // earlier round-trips as the same instant.
        writer.value(localDateTime?.atZone(ZoneId.systemDefault())?.format(dateTimeWithoutTimezone))
    }
}
