/*
 * Has the same shape as GetFeedPricesResponse, but its offers are ReturnFeedOffer entries.
 */
package com.quanorex.core.services.avm.responses

import org.joda.time.LocalDate

class GetReturnFeedPricesResponse(
    val origin: String = "",
    val destination: String = "",
    val market: String,
    val currency: String,
    val roundTrip: Boolean,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val offers: List<ReturnFeedOffer>
)
