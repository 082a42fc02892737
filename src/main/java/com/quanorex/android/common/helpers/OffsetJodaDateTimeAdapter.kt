package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.ZoneId
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class OffsetJodaDateTimeAdapter {

    @FromJson
    @OffsetJodaDateTimeFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        // JSON null is consumed and yields null without building any formatter.
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            val deviceTimeZone = DateTimeZone.forID(ZoneId.systemDefault().id)
            // Turns the device zone into a fixed offset, using the offset in effect now rather
            // than at the parsed date.
            val deviceDateTimeZone = DateTimeZone.forOffsetMillis(deviceTimeZone.getOffset(DateTime.now()))

            val patternLocalDateTime = DateTimeFormat
                    .forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ").withZone(deviceDateTimeZone)
            // Parsed as an instant and read in the device offset, so the sender's offset is applied.
            patternLocalDateTime.parseDateTime(it).toLocalDateTime()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @OffsetJodaDateTimeFormat offsetJodaDateTime: LocalDateTime?) {
        val dateTimeWithoutTimezone = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
        // Read in the device zone, so the offset field has a zone to print.
        writer.value(offsetJodaDateTime?.toDateTime()?.toString(dateTimeWithoutTimezone))
    }
}
