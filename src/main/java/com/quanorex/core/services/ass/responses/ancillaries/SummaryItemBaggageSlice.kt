/*
 * One baggage slice: its id, an optional total and a per-passenger breakdown.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemBaggageSlice(
    val total: Double?,
    val id: String,
    val passengers: List<SummaryItemBaggagePassenger>
)
