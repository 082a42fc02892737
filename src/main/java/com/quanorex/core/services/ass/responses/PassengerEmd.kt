/*
 * Passenger id with EMD and eTicket numbers, each an empty string by default; the class is open to
 * subclasses.
 */
package com.quanorex.core.services.ass.responses

open class PassengerEmd(
		val id: String = "",
		val emd: String = "",
		val eTicket: String = ""
)
