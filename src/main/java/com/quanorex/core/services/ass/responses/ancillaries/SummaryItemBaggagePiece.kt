/*
 * One baggage piece by subtype; every other field is nullable, so readers must handle absence.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemBaggagePiece(
    val subtype: String,
    val quantity: Int?,
    val description: String?,
    val priceRanges: List<SummaryItemPriceRange>?,
    val paidRanges: List<SummaryItemPaidRange>?,
    val total: Double?
)
