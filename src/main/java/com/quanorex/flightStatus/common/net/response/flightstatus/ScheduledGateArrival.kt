/*
 * Holds a scheduled gate arrival time as local and UTC strings read by Gson.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class ScheduledGateArrival(
    @SerializedName("dateLocal")
    val dateLocal: String,
    @SerializedName("dateUtc")
    val dateUtc: String
)
