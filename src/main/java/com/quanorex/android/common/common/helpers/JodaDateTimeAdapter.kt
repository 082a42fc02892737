/*
 * Moshi adapter for Joda DateTime that accepts ISO strings and, as a fallback, a space-separated
 * date and minute form. It writes values back in ISO form.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class JodaDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): DateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // Joda's ISO parser is tried first; any failure falls through to the pattern below.
        return runCatching {
            DateTime.parse(dateString)
        }.getOrElse {
            // Example: "yyyy-MM-dd 09:30" fails the ISO parser because of the space, then parses
            // here. Seconds are not accepted, so " 09:30:15" fails both parsers and the exception
            // escapes.
            val dateTimeFormatter: DateTimeFormatter =
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
            DateTime.parse(dateString, dateTimeFormatter)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, dateTime: DateTime?) {
        // toString emits full ISO with millis and offset, so written values re-read through the
        // first branch.
        writer.value(dateTime?.toString())
    }
}
