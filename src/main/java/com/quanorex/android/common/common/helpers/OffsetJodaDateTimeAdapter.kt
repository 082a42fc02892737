/*
 * Moshi adapter for Joda LocalDateTime properties tagged @OffsetJodaDateTimeFormat. On read it
 * parses an offset timestamp and shifts it to a fixed offset derived from the device zone. On
 * write it formats the value with Joda's default zone offset.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.ZoneId
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class OffsetJodaDateTimeAdapter {

    @FromJson
    @OffsetJodaDateTimeFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // Set the default timezone as the user's device
        val defaultTimeZone = ZoneId.systemDefault()
        // The device zone's offset is taken at the current instant and fixed, so every parse in
        // this call uses that one offset whatever the date in the string.
        val defaultOffset =
            DateTimeZone.forOffsetMillis(
                DateTimeZone.forID(defaultTimeZone.id).getOffset(DateTime.now())
            )
        // The ZZ offset in the input is read from the string, and withZone then converts the
        // instant to defaultOffset.
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            .withZone(defaultOffset)

        LocalDateTime.parse(dateString, formatter)

        // we return that offset date of the received date
        return formatter.parseDateTime(dateString).toLocalDateTime()
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        @OffsetJodaDateTimeFormat dateTime: LocalDateTime?
    ) {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
        // toDateTime places the local value in Joda's default zone; ZZ writes the offset as
        // +01:00.
        writer.value(dateTime?.toDateTime()?.toString(formatter))
    }
}
