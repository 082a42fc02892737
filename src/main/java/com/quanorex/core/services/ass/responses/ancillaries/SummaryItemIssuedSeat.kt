/*
 * Seat summary item whose segments default to an empty list when omitted.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedSeat(
    type: String,
    val segments: List<SummaryItemSeatSegment> = listOf()
) : SummaryItem(type)
