/*
 * Holds a fly-now availability response as immutable data: a response identifier plus segments,
 * each with route cities and codes, departure and arrival date-times, flight number, carrier and
 * remaining seats.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import java.time.LocalDateTime

data class AirShuttleFlyNowResult(
    val responseId: String,
    val segments: List<Segment>
) {

    /**
     * A segment can list several offer identifiers, and it also carries its slice and
     * origin-destination identifiers.
     */
    data class Segment(
        val id: String,
        val offerId: List<String>,
        val originDestinationsId: String,
        val sliceId: String,
        val segmentId: String,
        val departureCityDescription: String,
        val departureCityCode: String,
        val departureDateTime: LocalDateTime,
        val arrivalCityDescription: String,
        val arrivalCityCode: String,
        val arrivalDateTime: LocalDateTime,
        val operationalFlightNumber: String,
        val operationalDisclosure: String,
        val carrier: Carrier,
        val remainingSeats: Int
    )
}
