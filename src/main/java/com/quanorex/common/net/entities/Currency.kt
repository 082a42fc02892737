/*
 * Network currency model that carries display and formatting data. It can be deserialized with
 * kotlinx and is also Java-serializable. Absent fields take the constructor defaults: code "EUR",
 * empty strings, no display hint and zero decimals. Helpers check the code against fixed lists and
 * map the model into the domain Currency.
 */
package com.quanorex.common.net.entities

import com.quanorex.android.domain.common.entities.common.Currency as CurrencyDomain
import kotlinx.serialization.Serializable

@Serializable
data class Currency(
        val code: String? = "EUR",
        val description: String? = "",
        val symbol: String? = "",
        val alignment: String? = "",
        val groupingSeparator: String? = "",
        val decimalSeparator: String? = "",
        val recommendedDisplay: RecommendedDisplay? = null,
        val decimals: Int = 0
) : java.io.Serializable {
    /**
     * By default kotlinx uses the constant names as serial names, so the lowercase values here
     * match lowercase input.
     */
    enum class RecommendedDisplay {
        code, symbol
    }

    /**
     * Because the defaults are empty strings, these fields are non-null unless input sets them to
     * null explicitly. Code and decimals are not checked.
     */
    fun hasRequiredInfoForFormatting(): Boolean =
            symbol != null &&
                    alignment != null &&
                    groupingSeparator != null &&
                    decimalSeparator != null

    /**
     * Exact, case-sensitive list lookup, so "eur" or a null code returns false.
     */
    fun isSpecialCurrency(): Boolean = specialCurrencies.contains(code)

    fun isValidForDCC(): Boolean = validDccCurrencies.contains(code)

    // Maps this network entity to its domain counterpart.
    fun toCurrencyDomain(): CurrencyDomain =
            CurrencyDomain(
                    code,
                    description,
                    symbol,
                    alignment,
                    groupingSeparator,
                    decimalSeparator,
                    when (recommendedDisplay) {
                        RecommendedDisplay.code -> CurrencyDomain.RecommendedDisplay.Code
                        RecommendedDisplay.symbol -> CurrencyDomain.RecommendedDisplay.Symbol
                        null -> null
                    },
                    decimals
            )

    companion object {
        private val specialCurrencies = listOf("EUR")
        private val validDccCurrencies = listOf("EUR", "CHF", "GBP", "USD")
    }
}
