/*
 * Flexibility summary item carrying subtype, passenger count, an optional percentage and
 * per-passenger prices alongside type, total and currency.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemFlexibility(
    type: String,
    currency: String?,
    total: Double?,
    val subtype: String,
    val description: String = "",
    val numPassangers: Int,
    val percentage: Int?,
    val passengers: List<PassengerPrice>
) : SummaryItem(type, total, currency)
