/*
 * Moshi adapter mapping ISO date-only strings to Joda LocalDate and back, with JSON null kept as
 * null.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDate

class JodaLocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        val dateAsString = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

        return dateAsString?.let {
            // Throws on a string that is not a valid ISO local date.
            LocalDate.parse(it)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, jodaLocalDate: LocalDate?) {
        // toString yields ISO year-month-day, the same form the parser accepts.
        writer.value(jodaLocalDate?.toString())
    }
}
