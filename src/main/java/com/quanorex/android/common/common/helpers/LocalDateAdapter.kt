/*
 * Moshi adapter mapping JSON strings to java.time LocalDate and back; null stays null.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // Accepts only ISO yyyy-MM-dd; anything else throws DateTimeParseException out of the
        // adapter.
        return LocalDate.parse(dateString)
    }

    @ToJson
    fun toJson(writer: JsonWriter, date: LocalDate?) {
        // LocalDate.toString gives the same ISO form that the parser reads.
        writer.value(date?.toString())
    }
}
