/*
 * Pending seat entry that takes currency first; segments default to an empty list.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPendingSeat(
    currency: String,
    type: String,
    total: Double,
    val segments: List<SummaryItemSeatSegment> = emptyList()
) : SummaryPendingItem(type, total, currency)
