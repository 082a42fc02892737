/*
 * Moshi adapter that turns ISO-8601 offset date-time strings into java.time OffsetDateTime and
 * back. A JSON null maps to a Kotlin null in both directions. Each call reads or writes exactly
 * one token.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class IsoOffsetDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): OffsetDateTime? {
        // Peeking first means a null token is consumed as null instead of making nextString throw.
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // An input without an offset, or one that is malformed, throws DateTimeParseException
            // out of the adapter.
            OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, offsetDateTime: OffsetDateTime?) {
        // A null value is written as JSON null through the nullable String overload.
        writer.value(offsetDateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
