/*
 * Describes one flight option by its times, airport codes and offer. Fare family and price are
 * read from the offer on each access, so assigning a new offer changes both.
 */
package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.Price

import java.io.Serializable
import java.time.LocalDateTime

data class FlightAvailability(
    var id: String,
    var availabilityId: String,
    var departureTime: LocalDateTime,
    var departureCode: String,
    var arrivalTime: LocalDateTime,
    var arrivalCode: String,
    var arrivalDaysOffset: Int = 0,
    var duration : Int,
    var stopovers : Int,
    var carries: List<Carrier>?,
    var offer: AvailabilityResult.Offer,
    var sliceId: String,
    var originDestinationId: String
) : Serializable {
    /**
     * Blank when the offer has no segments or the first segment lacks a fare family name.
     */
    val fareFamily: String
        get() = offer.segments.firstOrNull()?.fareFamily?.commercialName ?: ""

    val price: Price
        get() = offer.tripPrice
}
