/*
 * Seat summary item whose segments default to an empty list when omitted.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemSeat(
    currency: String?,
    type: String,
    total: Double?,
    val segments: List<SummaryItemSeatSegment> = emptyList()
) : SummaryItem(type, total, currency)
