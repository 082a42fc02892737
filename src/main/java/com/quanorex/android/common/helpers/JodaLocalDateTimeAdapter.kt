/*
 * Moshi adapter for Joda LocalDateTime that tries ISO-8601 and then the space-separated minute
 * form. Nulls pass through both ways.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class JodaLocalDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader) = (if (reader.peek() == JsonReader.Token.NULL)
        reader.nextNull<String>() else reader.nextString())?.let {
        // Any Throwable from the ISO parse triggers the fallback, and a failure in the fallback is
        // not caught.
        try {
            LocalDateTime.parse(it)
        } catch (ignore: Throwable) {
            LocalDateTime.parse(it, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, localDateTime: LocalDateTime?) {
        // Output is always ISO form with a T separator, never the fallback form.
        writer.value(localDateTime?.toString())
    }
}
