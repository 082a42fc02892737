/*
 * Holds one airport's details in a form that kotlinx serialization and Java serialization can both
 * handle, built from either of two airport response types. Both factories copy the fields one to
 * one into the same shape.
 */
package com.quanorex.flightStatus.common.net.response

import com.quanorex.flightStatus.common.net.response.routes.Airport
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Because localTime is marked Contextual, the Json instance that encodes or decodes this class
 * must have a DateTime serializer registered, or serialization fails at runtime.
 */
@Serializable
data class FlightAirport(
    val stateCode: String?,
    val timeZoneRegionName: String?,
    val countryName: String?,
    @Contextual val localTime: DateTime?,
    val active: Boolean,
    val utcOffsetHours: Double?,
    val countryCode: String?,
    val iataCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val city: String?,
    val cityCode: String?,
    val regionName: String?,
    val name: String?,
    val elevationFeet: Int?,
    val classification: Int
) : java.io.Serializable {

    companion object {
        /**
         * A null airport still yields a record: every nullable field is null, active is false and
         * classification is 0. The source's iata becomes iataCode, and utcOffsetHours is converted
         * to Double.
         */
        fun fromAirport(airport: Airport?): FlightAirport {
            return FlightAirport(
                airport?.stateCode,
                airport?.timeZoneRegionName,
                airport?.countryName,
                airport?.localTime,
                airport?.active ?: false,
                airport?.utcOffsetHours?.toDouble(),
                airport?.countryCode,
                airport?.iata,
                airport?.latitude,
                airport?.longitude,
                airport?.city,
                airport?.cityCode,
                airport?.regionName,
                airport?.name,
                airport?.elevationFeet,
                airport?.classification ?: 0
            )
        }

        /**
         * Same mapping as the routes overload, differing only in parameter type, so a change to
         * one mapping should be mirrored here.
         */
        fun fromAirport(airport: com.quanorex.flightStatus.common.net.response.flightstatus.Airport?): FlightAirport {
            return FlightAirport(
                airport?.stateCode,
                airport?.timeZoneRegionName,
                airport?.countryName,
                airport?.localTime,
                airport?.active ?: false,
                airport?.utcOffsetHours?.toDouble(),
                airport?.countryCode,
                airport?.iata,
                airport?.latitude,
                airport?.longitude,
                airport?.city,
                airport?.cityCode,
                airport?.regionName,
                airport?.name,
                airport?.elevationFeet,
                airport?.classification ?: 0
            )
        }
    }
}
