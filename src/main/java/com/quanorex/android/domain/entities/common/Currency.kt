/*
 * Holds a currency and how its amounts are formatted, with defaults that describe the euro.
 * Display and formatting choices are made from these fields by the members below.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class Currency(
    val code: String? = "EUR",
    val description: String? = "",
    val symbol: String? = "€",
    val alignment: String? = "",
    val groupingSeparator: String? = "",
    val decimalSeparator: String? = "",
    val recommendedDisplay: RecommendedDisplay? = null,
    val decimals: Int = 0
) : Serializable {

    /**
     * True only when code is in specialCurrencies, which holds just EUR, so a null code is never
     * special.
     */
    val isSpecialCurrency
        get() = specialCurrencies.contains(code)

    // Text to show for the currency: the symbol when recommended, otherwise the code
    fun getRecommendedDisplay(): String? = when (recommendedDisplay) {
        // Code and a null recommendedDisplay both fall to the else branch and return code, which
        // may itself be null.
        RecommendedDisplay.Symbol -> symbol
        else -> code
    }

    /**
     * Neither description nor decimals is checked, and empty strings still count as present.
     */
    fun hasRequiredInfoForFormatting(): Boolean = symbol != null &&
            alignment != null &&
            groupingSeparator != null &&
            decimalSeparator != null

    /**
     * Either field may match, so a six-code list entry found in symbol also counts.
     */
    fun isLongCurrency(): Boolean = code in LONG_CURRENCIES || symbol in LONG_CURRENCIES

    enum class RecommendedDisplay {
        Code,
        Symbol
    }

    companion object {
        private val specialCurrencies = listOf("EUR")
        private val LONG_CURRENCIES = listOf(
            "ARS",
            "CLP",
            "COP",
            "BRL",
            "CRC",
            "MXN"
        )
    }
}
