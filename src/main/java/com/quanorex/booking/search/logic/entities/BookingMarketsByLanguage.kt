/*
 * Holds the booking markets for one language; the list can change after construction, and
 * BookingMarket must be serializable too.
 */
package com.quanorex.booking.search.logic.entities

import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import kotlinx.serialization.Serializable

@Serializable
data class BookingMarketsByLanguage(val language: String, val bookingMarkets: MutableList<BookingMarket>) : java.io.Serializable
