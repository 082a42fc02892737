/*
 * Carries a list of suggested trips, each a route from origin to destination with outbound and
 * inbound dates and a price.
 */
package com.quanorex.android.user_data.dto

import java.time.LocalDate

data class RecommendedDestinationsDTO(
    val destinations: List<Destination>
) {

    data class Destination(
        val origin: String,
        val destination: String,
        val outboundDate: LocalDate,
        val inboundDate: LocalDate,
        val amount: Double,
        val currency: String
    )
}
