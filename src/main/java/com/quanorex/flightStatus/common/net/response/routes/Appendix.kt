/*
 * Groups the airline, airport and equipment lists; unlike the other fields in these models, these
 * three lists are non-null.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Appendix(
	val airlines: List<Airline>,
	val airports: List<Airport>,
	val equipments: List<Equipment>
)
