/*
 * Serializable price that splits a total into fare, tax and ticketing fee and flags some
 * currencies as long.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Price(
        val total: Double,
        val currency: Currency? = null,
        val currencyString: String,
        val fare: Double,
        val tax: Double,
        val ticketingFee: Double
): Serializable {
    /**
     * True when the Currency object reports it, or when currencyString alone is in the list, so a
     * null currency with "CLP" still returns true.
     */
    fun isLongCurrency() = currency?.isLongCurrency() == true || LONG_CURRENCIES.contains(currencyString)

    companion object {
        // Fills fare, tax and fee with 0.0 and copies the currency code, or an empty string when
        // currency is null.
        fun create(total: Double, currency: Currency?) = Price(total, currency, currency?.code ?: "", 0.0, 0.0, 0.0)

        private val LONG_CURRENCIES = listOf(
                "ARS",
                "CLP",
                "COP",
                "BRL",
                "CRC",
                "MXN",
                "GTQ",
                "CRC"
        )
    }
}
