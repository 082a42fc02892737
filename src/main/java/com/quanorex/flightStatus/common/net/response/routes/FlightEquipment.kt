/*
 * Wraps one nullable scheduledEquipmentIataCode string; the wrapper itself may be null.
 */
package com.quanorex.flightStatus.common.net.response.routes

data class FlightEquipment(
    val scheduledEquipmentIataCode: String?
)
