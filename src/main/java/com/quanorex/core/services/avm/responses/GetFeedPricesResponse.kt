/*
 * Models a price feed reply covering startDate to endDate for one market and currency.
 */
package com.quanorex.core.services.avm.responses

import org.joda.time.LocalDate

class GetFeedPricesResponse(
    val origin: String = "",
    val destination: String = "",
    val market: String,
    val currency: String,
    val roundTrip: Boolean,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val offers: List<FeedOffer>
)
