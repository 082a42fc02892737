/*
 * Data class listing the baggage pieces issued to one passenger id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemIssuedBaggagePassenger(
    val id: String,
    val pieces: List<SummaryItemIssuedBaggagePiece>
)
