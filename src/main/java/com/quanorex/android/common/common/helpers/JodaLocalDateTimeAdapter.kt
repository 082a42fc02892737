/*
 * Moshi adapter for Joda LocalDateTime that tries ISO first and then the "yyyy-MM-dd HH:mm"
 * pattern. It writes the ISO form back.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class JodaLocalDateTimeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // runCatching captures any failure of the ISO parse so that the fallback can run.
        return runCatching {
            LocalDateTime.parse(dateString)
        }.getOrElse {
            val dateTimeFormatter: DateTimeFormatter =
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
            // getOrElse is inline, so this return leaves fromJson directly with the fallback
            // result; if this parse fails, its exception escapes.
            return LocalDateTime.parse(dateString, dateTimeFormatter)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, dateTime: LocalDateTime?) {
        // ISO output with a T separator, so re-reading goes through the first branch.
        writer.value(dateTime?.toString())
    }
}
