/*
 * Wraps a decoded flight-status availability reply and turns it into a GetFlightStatusResponse
 * whose flights are sorted by local departure date.
 */
package com.quanorex.flightStatus.common.net.response

import com.quanorex.flightStatus.common.net.response.flightstatus.Appendix
import kotlinx.serialization.Serializable

@Serializable
data class GetFlightStatusAvailabilityResponse(
    val appendix: Appendix,
    val flightStatuses: List<FlightAvailabilityData>,
    val request: GetFlightStatusResponse.RequestQuery
) : java.io.Serializable {
    /**
     * The parameter shadows the stored appendix and supplies both the airports and the result's
     * appendix; the stable sort keeps flights with equal dates in input order.
     */
    fun toDomainModel(appendix: Appendix) =
        GetFlightStatusResponse(
            appendix = appendix,
            flightStatuses = flightStatuses.map { it.toDomainModel(appendix.airports) }
                .sortedBy { it.departureDate.dateLocal },
            request = request
        )
}
