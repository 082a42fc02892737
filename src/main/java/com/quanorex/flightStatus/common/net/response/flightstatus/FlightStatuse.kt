/*
 * Bundles one flight's status record into an immutable value: airport, carrier and flight codes
 * alongside dates, delays, durations, equipment, operational times, schedule and status, mostly
 * typed by classes from the parent response package.
 */
package com.quanorex.flightStatus.common.net.response.flightstatus

import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightDate
import com.quanorex.flightStatus.common.net.response.FlightDurations
import com.quanorex.flightStatus.common.net.response.FlightStatus
import com.quanorex.flightStatus.common.net.response.FlightTimes

data class FlightStatuse(val airportResources: FlightData.AirportResources,
                         val arrivalAirportFsCode: String,
                         val arrivalDate: FlightDate,
                         val carrierFsCode: String,
                         val codeshares: List<FlightData.CodeShare>,
                         val delays: FlightData.Delays,
                         val departureAirportFsCode: String,
                         val departureDate: FlightDate,
                         val flightDurations: FlightDurations,
                         val flightEquipment: FlightEquipment,
                         val flightId: String,
                         val flightNumber: String,
                         val operationalTimes: FlightTimes,
                         val schedule: FlightData.Schedule,
                         val status: FlightStatus)
