/*
 * Turns amounts into display strings using per-currency data (separators, decimal count, symbol or
 * code, left or right placement), and rounds prices to whole units by a RoundingPolicy. The public
 * overloads that take a code find the matching Currency in a list and hand off to the core
 * getAsString variants. Those variants build a fresh DecimalFormat through getFormatFor and
 * getSymbols, then attach the label from getCurrencyOrCode. When no currency matches, or
 * hasRequiredInfoForFormatting is false, the result falls back to the plain number, in some
 * overloads followed by the raw code. No state is kept between calls.
 */
package com.quanorex.core.utils

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.loc.responses.entities.config.RoundingPolicy
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

class CurrencyUtils @Inject constructor() {

    /**
     * Codes not listed are returned unchanged, and DKK and SEK both map to the same symbol.
     */
    fun getCurrencyString(currencyCode: String): String {
        return when (currencyCode) {
            EUR -> EURO_SYMBOL
            USD -> USD_SYMBOL
            DKK -> DKK_SYMBOL
            SEK -> SEK_SYMBOL
            RUB -> RUB_SYMBOL
            CHF -> CHF_SYMBOL
            GBP -> GBP_SYMBOL
            else -> return currencyCode
        }
    }

    /**
     * Decimals are shown only if the amount has a nonzero fraction. For example, 12.50 strips to
     * 12.5, has one place, and prints with currency.decimals digits, say 12.50, while 12.00 strips
     * to 12 and prints as 12.
     */
    fun getAsString(amount: BigDecimal, currency: Currency?): String {
        if (currency != null && currency.hasRequiredInfoForFormatting()) {

            val formattedMoney =
                getFormatFor(
                    currency = currency,
                    hasDecimals = getNumberOfDecimalPlaces(amount) > 0
                ).format(amount.stripTrailingZeros())
            // An alignment of "L" puts the label before the amount, and any other value puts it
            // after.
            return if (currency.alignment == "L") {
                getCurrencyOrCode(currency) + NON_BREAKING_SPACE + formattedMoney
            } else {
                formattedMoney + NON_BREAKING_SPACE + getCurrencyOrCode(currency)
            }
        } else {
            // Without usable currency data, only the bare number is returned, with no label.
            return amount.toPlainString()
        }
    }

    fun getAsString(amount: Double, currency: Currency?): String {
        // Going through toString keeps the short decimal form: 0.1 becomes 0.1, not the long
        // binary expansion that BigDecimal(Double) gives.
        return getAsString(amount = BigDecimal(amount.toString()), currency = currency)
    }

    /**
     * The caller chooses whether decimals show. When they don't, trailing zeros are stripped first
     * and the format allows no fraction digits.
     */
    fun getAsString(amount: BigDecimal, currency: Currency?, shouldShowDecimals: Boolean): String {
        if (currency != null && currency.hasRequiredInfoForFormatting()) {
            val formattedMoney =
                getFormatFor(currency = currency, hasDecimals = shouldShowDecimals).format(
                    if (!shouldShowDecimals) {
                        amount.stripTrailingZeros()
                    } else {
                        amount
                    }
                )
            return if (currency.alignment == "L") {
                getCurrencyOrCode(currency) + NON_BREAKING_SPACE + formattedMoney
            } else {
                formattedMoney + NON_BREAKING_SPACE + getCurrencyOrCode(currency)
            }
        } else {
            return amount.toPlainString()
        }
    }

    /**
     * Unlike the BigDecimal variant, the fallback here still appends currency.code.
     */
    private fun getAsString(amount: Int, currency: Currency): String {
        return if (currency.hasRequiredInfoForFormatting()) {
            val formattedMoney =
                getFormatFor(
                    currency = currency,
                    hasDecimals = false
                ).format(amount)
            if (currency.alignment == "L") {
                getCurrencyOrCode(currency) + NON_BREAKING_SPACE + formattedMoney
            } else {
                formattedMoney + NON_BREAKING_SPACE + getCurrencyOrCode(currency)
            }
        } else {
            amount.toString() + NON_BREAKING_SPACE + currency.code
        }
    }

    /**
     * The first currency whose code matches wins. A null or empty list leads to the fallback of
     * amount plus the raw code.
     */
    fun getAsString(amount: BigDecimal, currencyCode: String, currencies: List<Currency>?): String {
        val currency = currencies?.firstOrNull { it.code == currencyCode }
        return if (currency != null) {
            getAsString(amount = amount, currency = currency)
        } else {
            amount.toString() + NON_BREAKING_SPACE + currencyCode
        }
    }

    fun getAsString(amount: Int, currencyCode: String, currencies: List<Currency>): String {
        val currency = currencies.firstOrNull { it.code == currencyCode }
        return if (currency != null) {
            getAsString(amount = amount, currency = currency)
        } else {
            amount.toString() + NON_BREAKING_SPACE + currencyCode
        }
    }


    /**
     * A null total is formatted as 0.0 when a currency is found.
     */
    fun getFromPrice(price: PriceDTO, currencies: List<Currency>): String {
        val currency = currencies.firstOrNull { it.code == price.currency }
        return if (currency != null) {
            getAsString(amount = price.total?.toDouble() ?: 0.0, currency = currency)
        } else {
            price.total.toString() + NON_BREAKING_SPACE + price.currency
        }
    }

    /**
     * The Int conversion drops any fraction before formatting, so 19.99 is shown as 19.
     */
    fun getFromPriceWithoutDecimals(price: PriceDTO, currencies: List<Currency>): String {
        val currency = currencies.firstOrNull { it.code == price.currency }
        return if (currency != null) {
            getAsString(amount = price.total?.toInt() ?: 0, currency = currency)
        } else {
            price.total?.toInt().toString() + NON_BREAKING_SPACE + price.currency
        }
    }

    /**
     * Rounding happens on a copy of the price first, so the shown value is a whole number under
     * the policy.
     */
    fun getRoundedFromPrice(price: PriceDTO, currencies: List<Currency>, roundingPolicy: RoundingPolicy): String {
        val priceRounded = roundPrice(price, roundingPolicy)
        return getFromPrice(priceRounded, currencies)
    }

    /**
     * Every policy rounds to scale 0. For 2.5, HALF_ROUND_DOWN gives 2 and HALF_ROUND_UP gives 3.
     * ROUND_UP turns 2.1 into 3, ROUND_DOWN turns 2.9 into 2, and ROUND_UP moves away from zero,
     * so -2.1 becomes -3.
     */
    fun getRoundedFromBigDecimal(bigDecimal: BigDecimal, roundingPolicy: RoundingPolicy): BigDecimal {
        return when (roundingPolicy) {
            RoundingPolicy.HALF_ROUND_DOWN -> bigDecimal.setScale(0, BigDecimal.ROUND_HALF_DOWN)
            RoundingPolicy.ROUND_UP -> bigDecimal.setScale(0, BigDecimal.ROUND_UP)
            RoundingPolicy.HALF_ROUND_UP -> bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)
            RoundingPolicy.ROUND_DOWN -> bigDecimal.setScale(0, BigDecimal.ROUND_DOWN)
        }
    }


    fun roundPrice(originalPrice: PriceDTO, roundingPolicy: RoundingPolicy): PriceDTO {
        // The total goes through a Double, and a null total becomes 0.
        return originalPrice.copy(total = getRoundedFromBigDecimal(BigDecimal(originalPrice.total?.toDouble() ?: 0.0), roundingPolicy).toDouble())
    }

    fun getAsString(
        totalForPassengers: BigDecimal,
        currencyCode: String,
        currencies: List<Currency>?,
        showEntireDecimals: Boolean
    ): String {
        // When the code is not found, null is passed on, so the result is the bare number with no
        // label.
        val currency = currencies?.firstOrNull { it.code == currencyCode }
        return if (currency != null) {
            getAsString(totalForPassengers, currency, showEntireDecimals)
        } else {
            getAsString(totalForPassengers, null, showEntireDecimals)
        }
    }

    /**
     * Returns only the grouped whole number, with no currency label and no decimals.
     */
    fun formatNumberWithCurrencyFormattingOptions(amount: Int, currency: Currency): String {
        val df = getFormatFor(currency, false)
        return df.format(amount)
    }

    /**
     * The format starts from the default locale's pattern. When decimals are on, the minimum and
     * maximum fraction digits both equal currency.decimals, so the count is fixed and padded with
     * zeros.
     */
    private fun getFormatFor(currency: Currency, hasDecimals: Boolean): DecimalFormat {
        val formatSymbols = getSymbols(currency)
        val df = DecimalFormat()
        df.decimalFormatSymbols = formatSymbols
        if (hasDecimals) {
            df.maximumFractionDigits = currency.decimals
            df.minimumFractionDigits = currency.decimals
        } else {
            df.maximumFractionDigits = 0
            df.minimumFractionDigits = 0
        }
        // A currency with no grouping separator prints 12345 rather than 12,345.
        if (currency.groupingSeparator == null) {
            df.isGroupingUsed = false
        }
        return df
    }

    /**
     * Only the first character of each separator is used. Null or empty separators keep the
     * default locale's symbols.
     */
    private fun getSymbols(currency: Currency): DecimalFormatSymbols {
        val formatSymbols = DecimalFormatSymbols()
        currency.decimalSeparator?.let { separator ->
            if (separator.isNotEmpty()) {
                formatSymbols.decimalSeparator = separator[0]
            }
        }
        currency.groupingSeparator?.let { separator ->
            if (separator.isNotEmpty()) {
                formatSymbols.groupingSeparator = separator[0]
            }
        }
        return formatSymbols
    }

    /**
     * For 3.1400 the string is "3.14", the dot is at index 1, and the result is 4 - 1 - 1 = 2.
     * Whole numbers have no dot and give 0.
     */
    private fun getNumberOfDecimalPlaces(bigDecimal: BigDecimal): Int {
        val string: String = bigDecimal.stripTrailingZeros().toPlainString()
        val index = string.indexOf(".")
        return if (index >= 0 && bigDecimal != BigDecimal.ZERO) string.length - index - 1 else 0
    }

    /**
     * Any other display value falls back to the code. orEmpty turns a null symbol or code into an
     * empty label.
     */
    private fun getCurrencyOrCode(currency: Currency): String {
        return when (currency.recommendedDisplay) {
            Currency.RecommendedDisplay.code -> currency.code
            Currency.RecommendedDisplay.symbol -> currency.symbol
            else -> currency.code
        }.orEmpty()
    }

    companion object CurrencyCodes {
        const val EUR = "EUR"
        const val USD = "USD"
        const val DKK = "DKK"
        const val SEK = "SEK"
        const val RUB = "RUB"
        const val CHF = "CHF"
        const val GBP = "GBP"

        /**
         * Joins the amount and the label so they are not split across lines.
         */
        const val NON_BREAKING_SPACE: Char = 0x202F.toChar()

        private const val EURO_SYMBOL = "€"
        private const val USD_SYMBOL = "$"
        private const val DKK_SYMBOL = "kr"
        private const val SEK_SYMBOL = "kr"
        private const val RUB_SYMBOL = "₽"
        private const val CHF_SYMBOL = "Fr"
        private const val GBP_SYMBOL = "£"
    }
}
