/*
 * Shared view of an item that failed payment: its type and a subtotal that may be null.
 */
package com.quanorex.core.services.ass.responses

interface FailedToPayItem {
	val subtotal: Double?
	val type: String
}
