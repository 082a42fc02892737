/*
 * Converts Joda DateTime to and from JSON strings for Gson. Deserialization tries seven UTC
 * patterns in array order and returns the first full match, or null when none match; serialization
 * always writes the first, minute-precision pattern.
 */
package com.quanorex.core.net.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * For Gson
 */
class DateTimeConverter @Inject constructor() : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    private val dateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm").withZoneUTC()
    private val dateTimeFormatterWithTimeZone = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSSSS").withZoneUTC()
    private val dateTimeFormatterShort = DateTimeFormat.forPattern("YYYY-MM-dd").withZoneUTC()
    private val dateTimeFormatterWithSeconds = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").withZoneUTC()
    private val dateTimeFormatterTZ = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss'Z'").withZoneUTC()
    private val dateTimeFormatterT = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss").withZoneUTC()
    private val dateTimeFormatterT2 = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm").withZoneUTC()

    /**
     * Order matters because the first formatter that parses the whole string wins, and each
     * pattern must consume the entire input, so a date-only value fails the first two patterns and
     * is taken by dateTimeFormatterShort.
     */
    private val formatters: Array<DateTimeFormatter> = arrayOf(dateTimeFormatter,
            dateTimeFormatterWithTimeZone,
            dateTimeFormatterShort,
            dateTimeFormatterWithSeconds,
            dateTimeFormatterTZ,
            dateTimeFormatterT,
            dateTimeFormatterT2)

    override fun serialize(src: DateTime?,
                           typeOfSrc: Type,
                           context: JsonSerializationContext): JsonElement {

        // The output has no seconds, so a value read with seconds and written back loses them.
        return JsonPrimitive(dateTimeFormatter.print(src))
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): DateTime? {
        // An empty string skips the loop and gives null; a JSON object or array makes asString
        // throw here.
        if (json.asString != null && json.asString.isNotEmpty()) {
            for (formatter in formatters) {
                val dateTime = try {
                    formatter.parseDateTime(json.asString)
                } catch (ex: Exception) {
                    null
                }
                if (dateTime != null) return dateTime
            }
        }

        return null
    }

}
