/*
 * Moshi adapter that converts ISO-8601 offset date-time strings to java.time OffsetDateTime and
 * back. It uses java.time, not Joda, and JSON null maps to Kotlin null both ways.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class IsoOffsetJodaDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): OffsetDateTime? {
        // Reading a null token through nextNull keeps nextString from throwing on it.
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // A string with no offset part fails here with DateTimeParseException.
            OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, offsetJodaDateTime: OffsetDateTime?) {
        writer.value(offsetJodaDateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
