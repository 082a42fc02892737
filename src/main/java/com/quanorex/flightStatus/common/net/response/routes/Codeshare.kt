/*
 * Holds a flight number, fsCode and relationship, each nullable; relationship is a plain String,
 * not a fixed set of values.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class Codeshare(
	val flightNumber: String?,
	val fsCode: String?,
	val relationship: String?
)
