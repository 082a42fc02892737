/*
 * Price-calendar query: origin, destination, month and market are required, while the start date
 * may be null.
 */
package com.quanorex.android.domain.booking.pricecalendar.entities

import java.time.LocalDateTime

class PriceCalendarRequestModel(
    val origin: String,
    val destination: String,
    val startDate: LocalDateTime?,
    val month: LocalDateTime,
    val market: String
)
