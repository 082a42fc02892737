/*
 * Baggage pieces for one passenger id; total defaults to zero when not given.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemBaggagePassenger(
    val id: String,
    val pieces: List<SummaryItemBaggagePiece>,
    val total: Double = 0.toDouble()
)
