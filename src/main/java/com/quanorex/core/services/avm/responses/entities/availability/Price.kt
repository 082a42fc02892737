/*
 * Copies currency, tax, fare and ticketing fee from an existing price and replaces only its total.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class Price(
    oldPrice: Price,
    total: Double) {
    val currency: String = oldPrice.currency
    val tax: Double = oldPrice.tax
    val fare: Double = oldPrice.fare
    val ticketingFee: Double = oldPrice.ticketingFee
    val total: Double = total
}
