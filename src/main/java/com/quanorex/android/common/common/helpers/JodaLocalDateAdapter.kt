/*
 * Moshi adapter that maps JSON strings to Joda LocalDate and back, passing null through.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDate

class JodaLocalDateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // Uses Joda's ISO local-date parser; a malformed string throws out to Moshi.
        return LocalDate.parse(dateString)
    }

    @ToJson
    fun toJson(writer: JsonWriter, date: LocalDate?) {
        // Writes the ISO yyyy-MM-dd form that the parser above reads back.
        writer.value(date?.toString())
    }
}
