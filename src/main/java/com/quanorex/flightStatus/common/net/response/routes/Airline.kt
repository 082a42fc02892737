/*
 * Holds one airline's codes, name and active flag; any field may be null, so callers must check
 * each before use.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Airline(
	val active: Boolean?,
	val fs: String?,
	val iata: String?,
	val icao: String?,
	val name: String?
)
