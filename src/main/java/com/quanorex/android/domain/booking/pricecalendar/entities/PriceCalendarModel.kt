/*
 * Price-calendar result: an optional start date plus offers, each with a required departure date
 * and an optional return date and price.
 */
package com.quanorex.android.domain.booking.pricecalendar.entities

import java.time.LocalDateTime

class PriceCalendarModel(
    val startDate: LocalDateTime?,
    val offers: List<Offer>
) {

    data class Offer (
        val departureDate: LocalDateTime,
        val returnDate: LocalDateTime? = null,
        val price: Int? = null
    )
}
