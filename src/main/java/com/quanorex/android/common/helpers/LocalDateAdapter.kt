/*
 * Moshi adapter mapping ISO date strings to java.time LocalDate and back, with JSON null kept as
 * null.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // A malformed or non-ISO date throws DateTimeParseException.
            LocalDate.parse(it)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, localDate: LocalDate?) {
        // toString writes ISO year-month-day, which parse accepts.
        writer.value(localDate?.toString())
    }
}
