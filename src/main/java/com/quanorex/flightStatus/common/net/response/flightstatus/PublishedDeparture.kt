/*
 * Holds a published departure time as local and UTC strings that Gson reads from JSON.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class PublishedDeparture(
        @SerializedName("dateLocal")
        val dateLocal: String,
        @SerializedName("dateUtc")
        val dateUtc: String
)
