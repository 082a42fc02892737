/*
 * Maps the short status codes in flight status responses to FlightStatus values; matching is exact
 * and case-sensitive, and an empty string or any other code gives UNKNOWN rather than an error.
 */
package com.quanorex.core.net.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.quanorex.flightStatus.common.net.response.FlightStatus
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * String to enum converter for FlightStatus
 */
class FlightStatusConverter @Inject constructor() : JsonDeserializer<FlightStatus> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): FlightStatus {

        // A JSON object or array makes asString throw before any mapping happens.
        return when {
            json.asString.length > 0 -> {
                // For example "NO" yields NOT_OPERATIONAL, while "N" or a lowercase "s" falls to
                // UNKNOWN.
                when (json.asString) {
                    "S" -> FlightStatus.SCHEDULED
                    "L" -> FlightStatus.LANDED
                    "C" -> FlightStatus.CANCELED
                    "D" -> FlightStatus.DIVERTED
                    "R" -> FlightStatus.REDIRECTED
                    "NO" -> FlightStatus.NOT_OPERATIONAL
                    "A" -> FlightStatus.ACTIVE
                    else -> FlightStatus.UNKNOWN
                }
            }
            else -> FlightStatus.UNKNOWN
        }
    }

}
