/*
 * One payment record: amount, currency, form of payment, units, eTicket and an optional EMD.
 */
package com.quanorex.core.services.ass.responses

data class PaidRange(
	val amount: Double,
	val emd: String?,
	val eTicket: String,
	val formOfPayment: String,
	val currency:String,
	val units: Int
)
