/*
 * Reads and writes Joda LocalDate as yyyy-MM-dd strings for Gson, and accepts date-time values by
 * keeping only the text before the first "T".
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
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * For Gson
 */
class LocalDateConverter @Inject constructor() : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate? {
        if (json.asString != null && json.asString.isNotEmpty()) {
            // For "yyyy-MM-ddTHH:mm:ss" only the date part is parsed; a malformed date is not
            // caught, so Joda's IllegalArgumentException propagates, while an empty string returns
            // null instead.
            return dateTimeFormatter.parseLocalDate(json.asString.split("T")[0])
        }
        return null
    }

    override fun serialize(src: LocalDate?, typeOfSrc: Type, context: JsonSerializationContext) = JsonPrimitive(dateTimeFormatter.print(src))
}
