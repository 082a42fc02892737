/*
 * Priority-boarding summary item; unlike its siblings, currency is non-null here while segments
 * may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPriorityBoarding(
    type: String,
    currency: String,
    total: Double?,
    val segments: List<AncillaryPrioritySegment>?
) : SummaryItem(type, total, currency)
