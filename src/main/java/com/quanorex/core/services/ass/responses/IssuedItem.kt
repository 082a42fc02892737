/*
 * Shared view of an issued item: its type and a total that may be null.
 */
package com.quanorex.core.services.ass.responses

interface IssuedItem {
	val total: Double?
	val type: String
}
