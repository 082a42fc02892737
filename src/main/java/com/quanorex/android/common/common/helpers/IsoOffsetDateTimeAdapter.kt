/*
 * Moshi adapter that reads and writes java.time OffsetDateTime as an ISO string with an explicit
 * offset. JSON null maps to Kotlin null in both directions.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class IsoOffsetDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): OffsetDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // An offset such as +05:30 or Z is required and kept as given. A string without one throws
        // DateTimeParseException to Moshi.
        return OffsetDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @ToJson
    fun toJson(writer: JsonWriter, offsetDateTime: OffsetDateTime?) {
        // Output keeps the value's own offset, so a +05:30 value writes with +05:30.
        writer.value(offsetDateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
