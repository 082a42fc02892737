/*
 * Pending special baggage entry whose constructor mirrors SummaryItemPendingBaggage: type, total,
 * slices, currency.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPendingSpecialBaggage(
    type: String,
    total: Double,
    val slices: List<SummaryItemBaggageSlice>,
    currency: String
) : SummaryPendingItem(type, total, currency)
