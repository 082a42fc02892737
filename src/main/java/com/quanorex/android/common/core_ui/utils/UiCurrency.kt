/*
 * Describes a currency for display and builds a DecimalFormat that renders amounts with its
 * separators and decimal count. Only the custom variant sets alignment, separators and decimals,
 * while the other two keep the base defaults. getFormatFor applies symbols from getSymbols.
 */
package com.quanorex.android.common.core_ui.utils

import com.quanorex.android.common.common.Constants
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * With these defaults, separators are empty rather than null, so formatting keeps grouping with
 * locale symbols, and decimals 0 gives whole numbers.
 */
sealed class UiCurrency(
    open val code: String,
    open val description: String,
    open val symbol: String,
    open val recommendedDisplay: String,
    open val alignment: String? = "L",
    open val groupingSeparator: String? = "",
    open val decimalSeparator: String? = "",
    open val decimals: Int = 0
) {
    data class DefaultCurrency(
        override val code: String = "EUR",
        override val description: String = "",
        override val symbol: String = "\u20ac",
        override val recommendedDisplay: String = "EUR"
    ) : UiCurrency(code, description, symbol, recommendedDisplay)

    data class CurrencyString(
        override val code: String = "",
        override val description: String,
        override val symbol: String = "",
        override val recommendedDisplay: String = ""
    ) : UiCurrency(code, description, symbol, recommendedDisplay)

    data class CustomCurrency(
        override val code: String,
        override val description: String,
        override val symbol: String,
        override val recommendedDisplay: String,
        override val alignment: String? = "L",
        override val groupingSeparator: String? = "",
        override val decimalSeparator: String? = "",
        override val decimals: Int = 0
    ) : UiCurrency(
        code,
        description,
        symbol,
        recommendedDisplay,
        alignment,
        groupingSeparator,
        decimalSeparator,
        decimals
    )

    /**
     * One match among code, symbol or description is enough.
     */
    fun isLongCurrency() =
        Constants.Currency.LongCurrencies.contains(code)
                || Constants.Currency.LongCurrencies.contains(symbol)
                || Constants.Currency.LongCurrencies.contains(description)

    /**
     * Empty separators pass and only null fails, so DefaultCurrency always passes while
     * CurrencyString passes only with a non-empty symbol.
     */
    fun hasRequiredInfoForFormatting() = symbol.isNotEmpty()
            && alignment != null
            && groupingSeparator != null
            && decimalSeparator != null

    fun getFormatFor(showDecimals: Boolean): DecimalFormat {
        val format: DecimalFormat = DecimalFormat()
        format.decimalFormatSymbols = getSymbols()
        if (showDecimals) {
            // Example: decimals 2, grouping "." and decimal "," format 1234.5 as 1.234,50 where
            // the locale pattern groups by three.
            format.maximumFractionDigits = decimals
            format.minimumFractionDigits = decimals
        } else {
            format.maximumFractionDigits = 0
            format.minimumFractionDigits = 0
        }
        // An empty separator keeps grouping on, using the locale's separator.
        if (groupingSeparator == null) {
            format.isGroupingUsed = false
        }
        return format
    }

    private fun getSymbols(): DecimalFormatSymbols =
        with(DecimalFormatSymbols()) {
            // Only the first character is used, and null or empty keeps the default-locale symbol.
            this@UiCurrency.decimalSeparator?.takeIf { it.isNotEmpty() }
                ?.let { this.decimalSeparator = it[0] }
            this@UiCurrency.groupingSeparator?.takeIf { it.isNotEmpty() }
                ?.let { this.groupingSeparator = it[0] }
            this
        }

    /**
     * Null or any value but "L" counts as suffix.
     */
    fun isPrefixAlignment() = alignment == "L"
}
