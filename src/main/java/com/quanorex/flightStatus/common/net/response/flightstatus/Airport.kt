/*
 * Holds one airport record from a flight-status response, readable by both Gson, through the
 * @SerializedName keys, and kotlinx.serialization, through @Serializable. Every field is nullable
 * and has a default. The localTime field is a Joda DateTime marked @Contextual, so
 * kotlinx.serialization needs a DateTime serializer supplied in its serializers module.
 * Implementing java.io.Serializable lets instances go through Java object serialization.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * A key missing from the payload keeps its default ("", 0, 0.0, true or null), while an explicit
 * JSON null still gives null. Callers must therefore handle both the empty value and null, and
 * cannot tell an absent field from an empty one.
 */
@Serializable
data class Airport constructor(

    @SerializedName("active")
    val active: Boolean? = true,

    @SerializedName("city")
    val city: String? = "",

    @SerializedName("cityCode")
    val cityCode: String? = "",

    @SerializedName("classification")
    val classification: Int? = 0,

    @SerializedName("countryCode")
    val countryCode: String? = "",

    @SerializedName("countryName")
    val countryName: String? = "",

    @SerializedName("delayIndexUrl")
    val delayIndexUrl: String? = "",

    @SerializedName("elevationFeet")
    val elevationFeet: Int? = 0,

    @SerializedName("faa")
    val faa: String? = "",

    @SerializedName("fs")
    val fs: String? = "",

    @SerializedName("iata")
    val iata: String? = "",

    @SerializedName("icao")
    val icao: String? = "",

    @SerializedName("latitude")
    val latitude: Double? = 0.0,

    @Contextual
    @SerializedName("localTime")
    val localTime: DateTime? = null,

    @SerializedName("longitude")
    val longitude: Double? = 0.0,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("postalCode")
    val postalCode: String? = "",

    @SerializedName("regionName")
    val regionName: String? = "",

    @SerializedName("stateCode")
    val stateCode: String? = "",

    @SerializedName("street1")
    val street1: String? = "",

    @SerializedName("street2")
    val street2: String? = "",

    @SerializedName("timeZoneRegionName")
    val timeZoneRegionName: String? = "",

    @SerializedName("utcOffsetHours")
    val utcOffsetHours: Double? = 0.0,

    @SerializedName("weatherUrl")
    val weatherUrl: String? = "",

    @SerializedName("weatherZone")
    val weatherZone: String? = "",

    ) : java.io.Serializable
