package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class IsoInstantDateTimeAdapter {

    @FromJson
    @IsoInstantFormat
    fun fromJson(reader: JsonReader): LocalDateTime? {
        val dateString = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        } ?: return null

        // ISO instant text such as 2024-01-01T10:00:00Z, kept as its UTC local date-time.
        return LocalDateTime.ofInstant(Instant.parse(dateString), ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(writer: JsonWriter, @IsoInstantFormat localDateTime: LocalDateTime?) {
        // The value is read as UTC; null writes JSON null.
        writer.value(localDateTime?.toInstant(ZoneOffset.UTC)?.let { DateTimeFormatter.ISO_INSTANT.format(it) })
    }
}
