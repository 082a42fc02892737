/*
 * Keeps passengers and segments as two separate flat lists; nothing in these types ties a
 * passenger to a segment, so any pairing rests on how callers match the string ids.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.PassengerType

data class AircheckSegmentsAndPassengersDetails(
    val passengers: List<AircheckPassengerDetail>,
    val segments: List<AircheckSegmentsDetails>
) {
    data class AircheckPassengerDetail(
        val id: String,
        val passengerType: PassengerType,
        val fullName: String
    )

    data class AircheckSegmentsDetails(
        val id: String,
        val departureCode: String,
        val arrivalCode: String
    )
}
