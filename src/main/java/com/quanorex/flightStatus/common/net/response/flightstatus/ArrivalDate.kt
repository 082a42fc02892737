/*
 * Arrival date as two raw strings, local and UTC, mapped by Gson from JSON.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class ArrivalDate(
    @field:SerializedName("dateLocal")
    val dateLocal: String,
    @field:SerializedName("dateUtc")
    val dateUtc: String
)
