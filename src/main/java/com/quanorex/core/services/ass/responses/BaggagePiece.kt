/*
 * One piece of baggage for a passenger, with the paid ranges charged for it.
 */
package com.quanorex.core.services.ass.responses

data class BaggagePiece(
	val subType: String,
	val description: String,
	val paidRanges: List<PaidRange>
)
