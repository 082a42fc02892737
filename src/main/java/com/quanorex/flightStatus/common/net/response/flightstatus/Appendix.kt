/*
 * Groups the airlines, airports and equipment lists from a flight status response, with Gson
 * reading each list from the JSON key in its annotation. The kotlinx and java.io serializable
 * markers let the same object also go through those serialization paths. Its companion makes an
 * empty instance and rebuilds an existing one, where only airline entries get defaults for missing
 * values.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Appendix(
    @field:SerializedName("airlines")
    val airlines: List<Airline>,
    @field:SerializedName("airports")
    val airports: List<Airport>,
    @field:SerializedName("equipments")
    val equipments: List<Equipment>
) : java.io.Serializable {
    companion object {
        /**
         * Three empty lists, so callers get a usable instance when no data is present.
         */
        fun empty(): Appendix {return Appendix(emptyList(), emptyList(), emptyList()) }

        /**
         * Returns a new instance with new lists and new element objects; airports and equipment
         * keep every field value unchanged.
         */
        fun fromAppendix(appendix: Appendix): Appendix {
            // A null active becomes true and any null code or name becomes an empty string, so an
            // airline with only iata set ends with empty fs, icao and name.
            val airlines = appendix.airlines.map { reqAirline: Airline ->
                Airline(
                    active = reqAirline.active ?: true,
                    fs = reqAirline.fs ?: "",
                    iata = reqAirline.iata ?: "",
                    icao = reqAirline.icao ?: "",
                    name = reqAirline.name ?: "",
                )
            }
            // A property added to Airport must be listed here too, or this call fails to compile
            // or leaves that property at its default.
            val airports = appendix.airports.map { airport: Airport ->
                Airport(
                    active = airport.active,
                    city = airport.city,
                    cityCode = airport.cityCode,
                    classification = airport.classification,
                    countryCode = airport.countryCode,
                    countryName = airport.countryName,
                    delayIndexUrl = airport.delayIndexUrl,
                    elevationFeet = airport.elevationFeet,
                    faa = airport.faa,
                    fs = airport.fs,
                    iata = airport.iata,
                    icao = airport.icao,
                    latitude = airport.latitude,
                    localTime = airport.localTime,
                    longitude = airport.longitude,
                    name = airport.name,
                    postalCode = airport.postalCode,
                    regionName = airport.regionName,
                    stateCode = airport.stateCode,
                    street1 = airport.street1,
                    street2 = airport.street2,
                    timeZoneRegionName = airport.timeZoneRegionName,
                    utcOffsetHours = airport.utcOffsetHours,
                    weatherUrl = airport.weatherUrl,
                    weatherZone = airport.weatherZone,
                )
            }
            val equipments = appendix.equipments.map { equipment: Equipment ->
                Equipment(
                    iata = equipment.iata,
                    jet = equipment.jet,
                    name = equipment.name,
                    regional = equipment.regional,
                    turboProp = equipment.turboProp,
                    widebody = equipment.widebody
                )
            }
            return Appendix(airlines, airports, equipments)
        }
    }

}
