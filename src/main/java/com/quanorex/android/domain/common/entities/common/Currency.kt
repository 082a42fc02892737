/*
 * Holds a currency's display and number-formatting settings, serializable through both kotlinx and
 * Java serialization. Predicates check the code, or also the symbol, against fixed lists in the
 * companion object. getFormatFor builds a DecimalFormat from the private symbols getter, with the
 * decimals count applied only when decimals are shown.
 */
package com.quanorex.android.domain.common.entities.common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val code: String? = "EUR",
    val description: String? = "",
    val symbol: String? = "€",
    val alignment: String? = "",
    val groupingSeparator: String? = "",
    val decimalSeparator: String? = "",
    val recommendedDisplay: RecommendedDisplay? = null,
    val decimals: Int = 0
) : java.io.Serializable {

    enum class RecommendedDisplay : java.io.Serializable {
        Code,
        Symbol
    }

    fun isSpecialCurrency() = specialCurrencies.contains(code)

    // Separate JVM name so it does not clash with the recommendedDisplay property getter
    @JvmName("getRecommendedDisplay_2")
    fun getRecommendedDisplay(): String? {
        // A null or Code setting falls back to code.
        return when (recommendedDisplay) {
            RecommendedDisplay.Symbol -> symbol
            else -> code
        }
    }

    /**
     * Only the exact string "L" counts as prefix; the default empty alignment does not.
     */
    fun isPrefixAlignment() = alignment == "L"

    /**
     * Every default is non-null, so this is false only when a field was set or deserialized to
     * null.
     */
    fun hasRequiredInfoForFormatting(): Boolean {
        return symbol != null && alignment != null &&
            groupingSeparator != null && decimalSeparator != null
    }

    /**
     * The symbol is matched against the same codes, so a symbol equal to one of them also counts.
     */
    fun isLongCurrency() = (
        LONG_CURRENCIES.contains(code) ||
            LONG_CURRENCIES.contains(symbol)
        )

    fun isValidForDCC() = dccCurrencies.contains(code)

    fun getFormatFor(showDecimals: Boolean): DecimalFormat {
        val symbols = symbols
        val format = DecimalFormat().apply {
            decimalFormatSymbols = symbols
            if (showDecimals) {
                // With decimals = 2, 1234.5 always shows two fraction digits, ending in "50".
                maximumFractionDigits = decimals
                minimumFractionDigits = decimals
            } else {
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }
        }

        // Only null disables grouping; an empty separator keeps grouping with the default
        // separator.
        if (groupingSeparator == null) {
            format.isGroupingUsed = false
        }
        return format
    }

    private val symbols: DecimalFormatSymbols
        get() {
            val symbols = DecimalFormatSymbols()
            // Only the first character is used; null or empty keeps the default-locale character.
            if (decimalSeparator != null && decimalSeparator.isNotEmpty()) {
                symbols.decimalSeparator = decimalSeparator[0]
            }
            if (groupingSeparator != null && groupingSeparator.isNotEmpty()) {
                symbols.groupingSeparator = groupingSeparator[0]
            }
            return symbols
        }

    object CurrenciesTypes {
        const val EUR = "EUR"
        const val GBP = "GBP"
        const val ARS = "ARS"
        const val CLP = "CLP"
        const val COP = "COP"
        const val BRL = "BRL"
        const val CRC = "CRC"
        const val MXN = "MXN"
        const val USD = "USD"
        const val CHF = "CHF"
    }

    companion object {

        private val LONG_CURRENCIES = listOf("ARS", "CLP", "COP", "BRL", "CRC", "MXN")

        private val specialCurrencies = listOf(CurrenciesTypes.EUR)
        private val dccCurrencies = listOf(
            CurrenciesTypes.EUR,
            CurrenciesTypes.CHF,
            CurrenciesTypes.GBP,
            CurrenciesTypes.USD
        )
    }
}
