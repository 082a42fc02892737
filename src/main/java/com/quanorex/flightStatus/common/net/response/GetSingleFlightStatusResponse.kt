/*
 * Models a single-flight status reply: one flight record plus an echo of the query that produced
 * it.
 */
package com.quanorex.flightStatus.common.net.response

data class GetSingleFlightStatusResponse(
    val flightStatus: FlightData,
    val request: RequestQuery
) {

    /**
     * Each part is nullable, so a reply may echo only some of airport, flight, airline and date.
     */
    data class RequestQuery(
        val departureAirport: RequestAirport?,
        val arrivalAirport: RequestAirport?,
        val flight: RequestFlight?,
        val airline: RequestAirline?,
        val date: RequestDate?
    ) {
        data class RequestAirport(
            val requestedCode: String
        )

        data class RequestFlight(
            val requested: String
        )

        data class RequestAirline(
            val requestedCode: String
        )

        /**
         * Holds the date as separate numeric fields alongside an interpreted text form.
         */
        data class RequestDate(
            val year: Int,
            val month: Int,
            val day: Int,
            val interpreted: String
        )
    }
}
