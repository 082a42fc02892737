/*
 * Holds one passenger's issued special baggage pieces under its passenger id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemIssuedSpecialBaggagePassenger(
    val id: String,
    val pieces: List<SummaryItemIssuedSpecialBaggagePiece>
)
