/*
 * Reads and writes java.time OffsetDateTime with the ISO offset format, using the same steps as
 * IsoOffsetDateTimeAdapter; no Joda types are involved.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class IsoOffsetJodaDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): OffsetDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // The parsed offset is preserved rather than converted, so 10:00+05:30 stays 10:00+05:30.
        return OffsetDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        offsetDateTime: OffsetDateTime?
    ) {
        // A null value writes JSON null; otherwise the output is ISO with the value's own offset.
        writer.value(offsetDateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
