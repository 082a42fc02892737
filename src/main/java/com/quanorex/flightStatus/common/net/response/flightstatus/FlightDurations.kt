/*
 * Carries a flight's scheduled block time in whole minutes, mapped through Gson.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class FlightDurations (
	@SerializedName("scheduledBlockMinutes")
	val scheduledBlockMinutes: Int
)
