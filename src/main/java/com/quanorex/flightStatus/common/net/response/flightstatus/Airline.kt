/*
 * Describes one airline by its codes, name and active flag, serializable through Gson,
 * kotlinx.serialization and Java serialization.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Airline(
    @SerializedName("active")
    val active: Boolean? = true,
    @SerializedName("fs")
    val fs: String? = "",
    @SerializedName("iata")
    val iata: String? = "",
    @SerializedName("icao")
    val icao: String? = "",
    @SerializedName("name")
    val name: String? = ""
) : java.io.Serializable
