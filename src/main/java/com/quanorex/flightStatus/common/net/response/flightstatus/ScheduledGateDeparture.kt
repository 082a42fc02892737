/*
 * Holds a scheduled gate departure time as local and UTC strings, which Gson leaves unparsed.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class ScheduledGateDeparture(
        @SerializedName("dateLocal")
        val dateLocal: String,
        @SerializedName("dateUtc")
        val dateUtc: String
)
