/*
 * Pending baggage entry that adds slices; currency is its last constructor argument, unlike the
 * parent's order.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPendingBaggage(
    type: String,
    total: Double,
    val slices: List<SummaryItemBaggageSlice>,
    currency: String
) : SummaryPendingItem(type, total, currency)
