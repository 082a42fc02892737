/*
 * Groups seat passengers under a segment id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemSeatSegment(
    val id: String,
    val passengers: List<SummaryItemSeatPassenger>
) {
    /**
     * Summed on every read, so 12.5 and 7.5 give 20.0, and an empty list gives 0.0.
     */
    val segmentAmount: Double
        get() = passengers.sumOf { it.amount }
}
