/*
 * Insurance result that can be listed as issued or as unpaid, with provider, contract number,
 * product code and currency; both amounts may be null.
 */
package com.quanorex.core.services.ass.responses

class InsuranceIssuedItem(
	override val type: String,
	override val total: Double?,
	override val subtotal: Double?,
	val provider: String,
	val contractNumber: String,
	val productCode: String,
	val currency: String
) : IssuedItem, FailedToPayItem
