/*
 * An open base for issued items, with nullable type, subtotal and taxes fields and constants for
 * the item type names.
 */
package com.quanorex.core.services.ppm.responses.entities

open class IssuedItems {
    val type: String? = null
    val subtotal: String? = null
    val taxes: String? = null

    companion object {
        const val INSURANCE = "INSURANCE"
        const val SEAT = "SEAT"
        const val BAGGAGE = "BAGGAGE"
    }
}
