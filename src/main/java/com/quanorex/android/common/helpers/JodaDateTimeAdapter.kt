/*
 * Moshi adapter for Joda DateTime that accepts ISO-8601 first and then a space-separated minute
 * form. Nulls pass through in both directions.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class JodaDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader) = (if (reader.peek() == JsonReader.Token.NULL)
        reader.nextNull<String>() else reader.nextString())?.let {
        // Any failure of the ISO parse falls back to the minute pattern, and if that also fails,
        // its exception propagates.
        try {
            DateTime.parse(it)
        } catch (ignore: Throwable) {
            DateTime.parse(it, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, dateTime: DateTime?) {
        // Joda's toString prints full ISO form with millis and offset, which the ISO branch of
        // fromJson reads back.
        writer.value(dateTime?.toString())
    }
}
