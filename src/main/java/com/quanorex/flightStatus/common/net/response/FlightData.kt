/*
 * Holds one flight's status record as decoded by kotlinx.serialization, and it can also be stored
 * through Java serialization. Dates, status and operational times are required, while schedule,
 * delays, durations, resources and airports may be absent. Display strings are derived from the
 * carrier, flight number and codeshares on each read. Identity uses only the flight number and
 * local departure day, so the mutable reservation, loading and codeshare fields never change
 * equality.
 */
package com.quanorex.flightStatus.common.net.response

import com.quanorex.checkin.models.LocatorAndSurname
import kotlinx.serialization.Serializable

@Serializable
data class FlightData(
    val flightId: Long,
    val flightNumber: String,
    val departureDate: FlightDate,
    val arrivalDate: FlightDate,
    val status: FlightStatus,
    val schedule: Schedule? = null,
    val operationalTimes: FlightTimes,
    val delays: Delays? = null,
    val flightDurations: FlightDurations? = null,
    val airportResources: AirportResources? = null,
    val carrier: FlightCarrier?,
    val divertedAirport: FlightAirport? = null,
    val departureAirport: FlightAirport?,
    val arrivalAirport: FlightAirport?,
    var reservationInfo: LocatorAndSurname? = null,
    var isLoading: Boolean = false,
    var codeshares: List<CodeShare>? = null
) :
    java.io.Serializable {

    /**
     * Pads the number to four digits and prefixes the carrier IATA. For example, "XY" and "12"
     * give "XY0012", and a null carrier gives "0012". Longer numbers are not cut.
     */
    val displayFlightNumber: String
        get() = (carrier?.iata ?: "") + flightNumber.padStart(4, '0')

    /**
     * Returns the first codeshare whose carrier IATA equals "ib" ignoring case, so "IB" with "345"
     * gives "IB345", or "345" without the code. The number is not padded. Returns "" when there
     * are no codeshares or no match.
     */
    fun getDisplaySharedFlightNumber(addIata: Boolean = true): String {
        if (!codeshares.isNullOrEmpty()) {
            codeshares?.forEach {
                if (it.carrier?.iata?.equals("ib", true) == true)
                    return if (addIata)
                        it.carrier?.iata + it.flightNumber else
                        it.flightNumber
            }
        }
        return ""
    }

    /**
     * Gives the same result as getDisplaySharedFlightNumber(true).
     */
    val displaySharedIata: String
        get() {
            if (!codeshares.isNullOrEmpty()) {
                codeshares?.forEach {
                    if (it.carrier?.iata?.equals("ib", true) == true)
                        return it.carrier?.iata + it.flightNumber
                }
            }
            return ""
        }

    /**
     * Two flights are equal when their flight numbers and local departure days of year match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FlightData) return false
        // Uses the same two values as hashCode, which keeps the two consistent. The same flight on
        // the same day in different years compares equal.
        return other.flightNumber == this.flightNumber &&
            other.departureDate.dateLocal.dayOfYear == this.departureDate.dateLocal.dayOfYear
    }

    /**
     * The hash is the sum of the flightNumber hash and the local departure day of year
     * (1–366), so year, carrier and status play no part.
     */
    override fun hashCode() = this.flightNumber.hashCode() + this.departureDate.dateLocal.dayOfYear


    @Serializable
    data class CodeShare(val carrier: FlightCarrier? = null, val flightNumber: String = "") :
        java.io.Serializable

    @Serializable
    data class Schedule(val flightType: String? = null, val serviceClass: String? = null) :
        java.io.Serializable

    @Serializable
    data class Delays(
        val departureGateDelayMinutes: Int? = null,
        val departureRunwayDelayMinutes: Int? = null,
        val arrivalGateDelayMinutes: Int? = null,
        val arrivalRunwayDelayMinutes: Int? = null,
    ) : java.io.Serializable

    @Serializable
    data class AirportResources(
        val departureTerminal: String? = null,
        val departureGate: String? = null,
        val arrivalTerminal: String? = null,
        val arrivalGate: String? = null,
        val baggage: String? = null
    ) : java.io.Serializable
}
