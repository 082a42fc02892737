/*
 * Holds a currency code string with a fee value stored as a Double.
 */
package com.quanorex.android.domain.payment.entities.card

data class Fee(val currencyCode: String, val valuePrice: Double)
