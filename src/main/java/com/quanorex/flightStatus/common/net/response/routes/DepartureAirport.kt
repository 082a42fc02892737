/*
 * Pairs fsCode with requestedCode, both nullable and possibly absent.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class DepartureAirport(
    val fsCode: String?,
    val requestedCode: String?
)
