/*
 * Holds an arrival time as two strings, local and UTC, left unparsed by Gson.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class PublishedArrival(
    @SerializedName("dateLocal")
    val dateLocal: String,
    @SerializedName("dateUtc")
    val dateUtc: String
)
