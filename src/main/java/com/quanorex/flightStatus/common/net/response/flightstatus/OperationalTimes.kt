/*
 * Groups published and scheduled-gate arrival and departure times, each field bound by Gson to the
 * JSON key of the same name.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class OperationalTimes(
    @SerializedName("publishedArrival")
    val publishedArrival: PublishedArrival,
    @SerializedName("publishedDeparture")
    val publishedDeparture: PublishedDeparture,
    @SerializedName("scheduledGateArrival")
    val scheduledGateArrival: ScheduledGateArrival,
    @SerializedName("scheduledGateDeparture")
    val scheduledGateDeparture: ScheduledGateDeparture
)
