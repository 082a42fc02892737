package com.quanorex.flightStatus.common.net.response

import com.quanorex.flightStatus.common.net.response.flightstatus.Airport
import kotlinx.serialization.Serializable

@Serializable
data class FlightAvailabilityData(
    val flightId: String? = "",
    val carrierFsCode: String? = "",
    val flightNumber: String? = "",
    val departureAirportFsCode: String? = "",
    val arrivalAirportFsCode: String? = "",
    val divertedAirportFsCode: String? = null,
    val departureDate: FlightDate,
    val arrivalDate: FlightDate,
    val status: FlightStatus,
    val schedule: FlightData.Schedule? = null,
    val operationalTimes: FlightTimes,
    val codeshares: List<Codeshare> = listOf(),
    val delays: FlightData.Delays? = null,
    val flightDurations: FlightDurations,
    val airportResources: FlightData.AirportResources,
    val flightEquipment: FlightEquipment,
    var isLoading: Boolean = false
): java.io.Serializable {
    /**
     * Two items match whenever flight number and departure day and year agree, even if carrier,
     * status or isLoading differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FlightAvailabilityData) {
            return false
        }

        // Year and dayOfYear are compared together, so the same calendar day in different years
        // never matches.
        return other.flightNumber == flightNumber &&
            other.departureDate.dateLocal.year == departureDate.dateLocal.year &&
            other.departureDate.dateLocal.dayOfYear == departureDate.dateLocal.dayOfYear
    }

    override fun hashCode(): Int {
        // Keeps the hashCode contract with equals: equal items share flightNumber and dayOfYear. A
        // null flightNumber hashes to 0, so "KL12" on day 40 gives "KL12".hashCode() + 40.
        return flightNumber.hashCode() + departureDate.dateLocal.dayOfYear
    }

    /**
     * The first airport whose iata equals the FsCode is used. When none matches, null goes to
     * fromAirport. Carrier names are left blank, and Codeshare.relationship is dropped.
     */
    fun toDomainModel(airports: List<Airport>): FlightData {
        return FlightData(
            flightId = getFlightIdAsLong() ?: 0,
            flightNumber = this.flightNumber.orEmpty(),
            departureDate = this.departureDate,
            arrivalDate = this.arrivalDate,
            status = this.status,
            schedule = this.schedule,
            operationalTimes = this.operationalTimes,
            delays = this.delays,
            flightDurations = this.flightDurations,
            airportResources = this.airportResources,
            carrier = FlightCarrier(this.carrierFsCode, ""),
            departureAirport = FlightAirport.fromAirport(airports.find { it.iata == this.departureAirportFsCode }),
            arrivalAirport = FlightAirport.fromAirport(airports.find { it.iata == this.arrivalAirportFsCode }),
            isLoading = this.isLoading,
            codeshares = this.codeshares.map { codeshare ->
                FlightData.CodeShare(
                    carrier = FlightCarrier(codeshare.fsCode, ""),
                    flightNumber = codeshare.flightNumber.orEmpty()
                )
            }
        )
    }

    private fun getFlightIdAsLong(): Long? {
        return try {
            // Non-digit characters are removed before parsing, so "AB123" becomes 123.
            this.flightId?.filter { it.isDigit() }?.toLong()
        } catch (e: Exception) {
            // Reached when no digits remain (for example "XYZ") or the digits overflow Long. Both
            // cases yield 0 instead of null.
            0L
        }
    }

    @Serializable
    data class Codeshare(
        val flightNumber: String? = "",
        val fsCode: String? = "",
        val relationship: String? = ""
    ): java.io.Serializable

    @Serializable
    data class FlightEquipment(
        val scheduledEquipmentIataCode: String?,
        val actualEquipmentIataCode: String?,
        val tailNumber: String?
    ): java.io.Serializable
}
