/*
 * Models a flight-status response together with the query that produced it, and builds one from a
 * flight-details response. fromNewFlightDetails turns each flight status entry into a FlightData.
 * It finds the departure and arrival airports by matching the entry's fs codes against the iata
 * codes in the appendix airport list. When the appendix, the statuses or the request are missing,
 * it fills in empty values or a query dated today. RequestQuery.fromRequest converts a route
 * Request in the same way, taking each missing date part from the current date.
 */
package com.quanorex.flightStatus.common.net.response

import com.quanorex.flightStatus.common.net.response.flights.GetNewFlightDetails
import com.quanorex.flightStatus.common.net.response.flightstatus.Appendix
import com.quanorex.flightStatus.common.net.response.routes.Request
import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * Carrying both kotlinx.serialization's annotation and java.io.Serializable lets one instance be
 * encoded as JSON or written with Java serialization; the nested request types implement
 * java.io.Serializable as well.
 */
@Serializable
data class GetFlightStatusResponse(
    val appendix: Appendix?,
    val flightStatuses: List<FlightData>,
    val request: RequestQuery,
) : java.io.Serializable {

    /**
     * Every field has a default, so decoding accepts a query with any key absent; a default date
     * is RequestDate(), with zero parts rather than today.
     */
    @Serializable
    data class RequestQuery(
        val departureAirport: RequestAirport? = null,
        val arrivalAirport: RequestAirport? = null,
        val flight: RequestFlight? = null,
        val airline: RequestAirline? = null,
        val date: RequestDate = RequestDate(),
    ) : java.io.Serializable {

        companion object {
            fun fromRequest(request: Request?): RequestQuery {
                // One Calendar snapshot serves every fallback field, so year, month and day cannot
                // straddle a midnight rollover. Calendar.MONTH is zero-based, so a fallback month
                // adds one to run 1–12.
                val now: Calendar = Calendar.getInstance()
                // flight and airline are never filled from a Request. Each date part falls back on
                // its own, so a request with a year but no day keeps its year and takes today's
                // day.
                return if (request != null) {
                    RequestQuery(
                        departureAirport = RequestAirport(requestedCode = request.departureAirport?.requestedCode ?:""),
                        arrivalAirport = RequestAirport(requestedCode = request.arrivalAirport?.requestedCode ?:""),
                        date = RequestDate(
                            year = request.date?.year?.toInt() ?: now.get(Calendar.YEAR),
                            month = request.date?.month?.toInt() ?: (now.get(Calendar.MONTH) + 1),
                            day = request.date?.day?.toInt() ?: now.get(Calendar.DAY_OF_MONTH),
                            interpreted = request.date?.interpreted ?:"",
                        )
                    )
                } else {
                    // With no request at all, only the date is set, and both airports stay null.
                    RequestQuery(
                        date = RequestDate(
                            year = now.get(Calendar.YEAR),
                            month = now.get(Calendar.MONTH) + 1,
                            day = now.get(Calendar.DAY_OF_MONTH),
                            interpreted = ""
                        )
                    )
                }
            }
        }

        /**
         * A default-built RequestDate has year, month and day of 0 and an empty interpreted
         * string, unlike the today-dated fallbacks built by the factories.
         */
        @Serializable
        data class RequestDate(
            val year: Int? = 0,
            val month: Int? = 0,
            val day: Int? = 0,
            val interpreted: String? = ""
        ) : java.io.Serializable

        @Serializable
        data class RequestAirport(
            val requestedCode: String? = ""
        ) : java.io.Serializable

        @Serializable
        data class RequestFlight(
            val requested: String? = ""
        ) : java.io.Serializable

        @Serializable
        data class RequestAirline(
            val requestedCode: String? = ""
        ) : java.io.Serializable
    }

    companion object {
        fun fromNewFlightDetails(newFlightDetails: GetNewFlightDetails): GetFlightStatusResponse {
            // One Calendar snapshot serves year, month and day alike. Calendar.MONTH is
            // zero-based, so this month adds one to run 1–12.
            val now: Calendar = Calendar.getInstance()
            // A null appendix becomes three empty lists, a null flightStatuses becomes an empty
            // list, and a null request becomes a query holding only today's date.
            return GetFlightStatusResponse(
                appendix = newFlightDetails.appendix
                    ?: Appendix(emptyList(), emptyList(), emptyList()),
                flightStatuses = newFlightDetails.flightStatuses?.map {
                    // run makes the status entry the receiver, so the unqualified names below are
                    // read from it, while newFlightDetails still refers to the outer response.
                    it.run {
                        // Every mapped entry gets flightId -1 and a carrier with an empty second
                        // value. The positional null, null and false fill their constructor slots
                        // in declaration order. If there is no appendix or no airport with a
                        // matching iata code, null is passed to fromAirport.
                        FlightData(
                            flightId = -1L,
                            flightNumber = flightNumber,
                            departureDate = departureDate,
                            arrivalDate = arrivalDate,
                            status = status,
                            schedule = schedule,
                            operationalTimes = operationalTimes,
                            delays = delays,
                            flightDurations = flightDurations,
                            airportResources = airportResources,
                            carrier = FlightCarrier(carrierFsCode, ""),
                            null,
                            departureAirport = FlightAirport.fromAirport(newFlightDetails.appendix?.airports?.firstOrNull { it.iata == departureAirportFsCode }),
                            arrivalAirport = FlightAirport.fromAirport(newFlightDetails.appendix?.airports?.firstOrNull { it.iata == arrivalAirportFsCode }),
                            null,
                            false,
                            codeshares = codeshares
                        )
                    }
                } ?: emptyList(),
                request = newFlightDetails.request ?: RequestQuery(
                    date = RequestQuery.RequestDate(
                        year = now.get(Calendar.YEAR),
                        month = now.get(Calendar.MONTH) + 1,
                        day = now.get(Calendar.DAY_OF_MONTH),
                        interpreted = ""
                    )
                ),
            )
        }
    }
}
