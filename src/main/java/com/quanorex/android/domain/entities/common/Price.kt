/*
 * Price breakdown in a currency, with a check against a fixed list of currency codes.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class Price(
    val total: Double,
    val currency: Currency? = null,
    val currencyString: String,
    val fare: Double,
    val tax: Double,
    val ticketingFee: Double
) : Serializable {

    /**
     * Returns true if currency's own isLongCurrency() is true, or else if currencyString is in
     * LONG_CURRENCIES; a null currency with "CLP" returns true.
     */
    fun isLongCurrency(): Boolean {
        return (currency != null && currency.isLongCurrency()) || LONG_CURRENCIES.contains(currencyString)
    }

    companion object {
        private val LONG_CURRENCIES: List<String> = listOf("ARS", "CLP", "COP", "BRL", "CRC", "MXN")
    }
}
