/*
 * Passenger seat bought with an amount, currency and form of payment; id, emd and eTicket are
 * passed on to PassengerEmd.
 */
package com.quanorex.core.services.ass.responses

import com.quanorex.core.services.ass.responses.ancillaries.Seat

class PassengerWithItems(
		val amount: Double,
		val currency: String,
	id: String = "",
	val formOfPayment: String,
	emd: String = "",
	eTicket: String = "",
	val seat: Seat
) : PassengerEmd(id, emd, eTicket)
