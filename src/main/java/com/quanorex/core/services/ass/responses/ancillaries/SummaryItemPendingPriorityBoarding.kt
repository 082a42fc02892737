/*
 * Pending priority boarding entry; currency comes before total here, and segments may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPendingPriorityBoarding(
    type: String,
    currency: String,
    total: Double,
    val segments: List<AncillaryPrioritySegment>?
) : SummaryPendingItem(type, total, currency)
