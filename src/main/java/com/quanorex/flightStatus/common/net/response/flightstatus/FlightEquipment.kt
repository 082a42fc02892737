/*
 * Records a flight's scheduled and actual aircraft IATA codes alongside its tail number, as
 * response data mapped through Gson annotations.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class FlightEquipment (
	@SerializedName("actualEquipmentIataCode")
	val actualEquipmentIataCode: String,
	@SerializedName("scheduledEquipmentIataCode")
	val scheduledEquipmentIataCode: String,
	@SerializedName("tailNumber")
	val tailNumber: String
)
