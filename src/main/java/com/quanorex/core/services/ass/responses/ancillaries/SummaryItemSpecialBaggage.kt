/*
 * Special-baggage summary item, shaped like the baggage one with slices broken down by passenger.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemSpecialBaggage(
    type: String,
    total: Double?,
    val slices: List<SummaryItemBaggageSlice>,
    currency: String?
) : SummaryItem(type, total, currency)
