/*
 * Flexibility summary item; type goes up to SummaryItem, description defaults to empty, and
 * percentage may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryIssuedItemFlexibility(
    type: String,
    val subtype: String,
    val description: String = "",
    val numPassangers: Int,
    val passengers: List<PassengerPrice>,
    val percentage: Int?
) : SummaryItem(type)
