/*
 * Groups one flight's status record, combining this package's types with FlightData, FlightDate,
 * FlightDurations and Schedule from sibling packages. Every field, and each Codeshare list
 * element, is nullable, so readers must null-check before use.
 */
package com.quanorex.flightStatus.common.net.response.routes

import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightDate
import com.quanorex.flightStatus.common.net.response.flightstatus.FlightDurations
import com.quanorex.flightStatus.common.net.response.flightstatus.Schedule

/**
 * Generated equals, hashCode and copy cover all fifteen fields.
 */
data class FlightStatuse(
    val airportResources: FlightData.AirportResources?,
    val arrivalAirportFsCode: String?,
    val arrivalDate: FlightDate?,
    val carrierFsCode: String?,
    val codeshares: List<Codeshare?>?,
    val delays: FlightData.Delays?,
    val departureAirportFsCode: String?,
    val departureDate: FlightDate?,
    val flightDurations: FlightDurations?,
    val flightEquipment: FlightEquipment?,
    val flightId: Int?,
    val flightNumber: String?,
    val operationalTimes: OperationalTimes?,
    val schedule: Schedule?,
    val status: String?
)
