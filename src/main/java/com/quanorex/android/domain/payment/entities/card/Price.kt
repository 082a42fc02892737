/*
 * Holds a currency code string with an amount stored as a Double.
 */
package com.quanorex.android.domain.payment.entities.card

data class Price(val currencyCode: String, val price: Double)
