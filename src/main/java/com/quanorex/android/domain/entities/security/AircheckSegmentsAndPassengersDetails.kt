/*
 * Holds two independent lists of immutable details, one of passengers and one of segments; nothing
 * in these types links a passenger to a segment.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.PassengerType

data class AircheckSegmentsAndPassengersDetails(
    val passengers: List<AircheckPassengerDetail>,
    val segments: List<AircheckSegmentsDetails>
) {
    data class AircheckSegmentsDetails(
        val id: String,
        val departureCode: String,
        val arrivalCode: String
    )

    data class AircheckPassengerDetail(
        val id: String,
        val passengerType: PassengerType,
        val fullName: String
    )
}
