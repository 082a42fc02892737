/*
 * Baggage result that can be listed as issued or as unpaid, broken down by slice; its subtotal is
 * never null.
 */
package com.quanorex.core.services.ass.responses

class BaggageIssuedItem(
	override val type: String,
	override val total: Double?,
	override val subtotal: Double,
	val slices: List<BaggageSlice>
)  : IssuedItem, FailedToPayItem
