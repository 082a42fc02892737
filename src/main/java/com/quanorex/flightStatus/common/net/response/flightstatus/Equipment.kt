/*
 * Holds one aircraft type from a flight-status response, with its IATA code, name and body-type
 * flags, mapped for both Gson and kotlinx serialization.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding needs every field present in the input.
 */
@Serializable
data class Equipment (
	@SerializedName("iata")
	val iata: String,
	@SerializedName("jet")
	val jet: Boolean,
	@SerializedName("name")
	val name: String,
	@SerializedName("regional")
	val regional: Boolean,
	@SerializedName("turboProp")
	val turboProp: Boolean,
	@SerializedName("widebody")
	val widebody: Boolean
)
