/*
 * Pairs the fsCode and requestedCode JSON values, both kept as non-null strings.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class AirportX(
    @SerializedName("fsCode")
    val fsCode: String,
    @SerializedName("requestedCode")
    val requestedCode: String
)
