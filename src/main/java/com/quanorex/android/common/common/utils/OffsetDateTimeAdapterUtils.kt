package com.quanorex.android.common.common.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapterUtils {
    @ToJson
    fun toJson(value: OffsetDateTime): String {
        // ISO-8601 con offset
        return value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Restore a '+' in the offset that arrived as a space
        val sanitizedValue = value.replace(" ", "+")
        // A value without an offset throws DateTimeParseException instead of defaulting to any
        // zone.
        return OffsetDateTime.parse(sanitizedValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
