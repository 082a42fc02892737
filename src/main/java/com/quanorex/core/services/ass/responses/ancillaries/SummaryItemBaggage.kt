/*
 * Baggage summary item whose priced detail nests slice, then passenger, then piece.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemBaggage(
    type: String,
    total: Double?,
    val slices: List<SummaryItemBaggageSlice>,
    currency: String?
) : SummaryItem(type, total, currency)
