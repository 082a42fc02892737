/*
 * Pending baggage pieces for one passenger id; total defaults to 0.0 when omitted.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemPendingBaggagePassenger(
    val id: String,
    val pieces: List<SummaryItemBaggagePiece>,
    val total: Double = 0.0
)
