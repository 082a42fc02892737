/*
 * Baggage offer for one passenger: an extra-piece cap plus per-subtype pieces.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillaryBaggagePassenger(val id: String, val maxAdditionalPieces: Int, val pieces: List<AncillaryBaggagePiece>)
