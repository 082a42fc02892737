/*
 * Serializable airline carrier record; both iata and name are nullable.
 */
package com.quanorex.flightStatus.common.net.response

import kotlinx.serialization.Serializable

@Serializable
data class FlightCarrier(
    val iata: String?,
    val name: String?,
)
