/*
 * Priority boarding summary item; segments may be null, so check it before iterating.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedPriorityBoarding(
    type: String,
    val segments: List<AncillaryIssuedPrioritySegment>?
) : SummaryItem(type)
