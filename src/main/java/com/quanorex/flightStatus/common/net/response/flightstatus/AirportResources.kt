/*
 * Holds arrival and departure terminals as non-null strings read from same-named JSON keys.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class AirportResources(
    @SerializedName("arrivalTerminal")
    val arrivalTerminal: String,
    @SerializedName("departureTerminal")
    val departureTerminal: String
)
