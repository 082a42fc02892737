/*
 * Bundles the route, dates, market, currency and trip type for a price calendar search, where the
 * route, the dates and the calendar duration may be absent.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

import com.quanorex.android.domain.common.entities.common.Currency
import java.time.LocalDate

data class BookingSearchInfo(
    val origin: String?,
    val destination: String?,
    val departureDate: LocalDate?,
    val returnDate: LocalDate?,
    val market: String,
    val currency: Currency,
    val tripType: TripTypeTab,
    val calendarDurationInDays: Int?
)
