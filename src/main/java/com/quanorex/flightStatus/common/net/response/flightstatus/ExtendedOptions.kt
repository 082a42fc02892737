/*
 * Pairs a requested option value with how it was interpreted, mapped to JSON keys through Gson
 * annotations.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.google.gson.annotations.SerializedName

data class ExtendedOptions (
	@SerializedName("interpreted")
	val interpreted: String,
	@SerializedName("requested")
	val requested: String
)
