/*
 * Pairs a requested airport code with its fsCode; either may be null, so callers must check both.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class ArrivalAirport(
	val fsCode: String?,
	val requestedCode: String?
)
