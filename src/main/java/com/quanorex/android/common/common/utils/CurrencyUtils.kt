package com.quanorex.android.common.common.utils

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CurrencyUtils {
    /**
     * Unknown codes come back unchanged, and DKK and SEK both map to "kr".
     */
    fun getCurrencySymbol(currencyCode: String) = when(currencyCode){
        "EUR" -> "€"
        "USD" -> "$"
        "RUB" -> "₽"
        "GBP" -> "£"
        "CHF" -> "Fr"
        "DKK", "SEK" -> "kr"
        else -> currencyCode
    }

    fun getAsString(amount: BigDecimal, currency: Currency?): String {
        val iberiaSpace = '\u202F'
        if(currency?.hasRequiredInfoForFormatting() == true){
            // Decimals appear only when the amount has a nonzero fraction: 12.50 has one place, so
            // currency.decimals digits are shown, while 12.00 has none and is shown as a whole
            // number.
            val decimalFormat = getFormatFor(currency, shouldShowDecimals = amount.getNumberOfDecimalPlaces() > 0)
            val formattedAmount = decimalFormat.format(amount.stripTrailingZeros())
            // Only "L" puts the label before the number; any other value, null included, puts it
            // after.
            return if(currency.alignment == "L"){
                "${getCurrencyOrCode(currency)}$iberiaSpace$formattedAmount"
            }else{
                "$formattedAmount$iberiaSpace${getCurrencyOrCode(currency)}"
            }
        }
        // The fallback has no currency label and no separators, and it never uses scientific
        // notation.
        return amount.toPlainString()
    }

    fun getAsString(amount: Double, currency: Currency?): String {
        // Going through toString keeps the short decimal form of the double, so 0.1 stays 0.1
        // rather than its long binary expansion.
        val amountAsString = getAsString(BigDecimal(amount.toString()), currency)
        // Every minus sign in the result gets a space after it, so "-5 €" becomes "- 5 €".
        return amountAsString.replace("-", "- ")
    }

    fun getAsString(amount: BigDecimal, currency: Currency?, shouldShowDecimals: Boolean): String {
        val iberiaSpace = '\u202F'
        if(currency?.hasRequiredInfoForFormatting() == true){
            val decimalFormat = getFormatFor(currency, shouldShowDecimals)
            // With zero fraction digits, DecimalFormat rounds any fraction using its default
            // HALF_EVEN mode, so 2.5 prints as "2".
            val formattedAmount = decimalFormat.format( if(shouldShowDecimals) amount else amount.stripTrailingZeros())
            return if(currency.alignment == "L"){
                "${getCurrencyOrCode(currency)}$iberiaSpace$formattedAmount"
            }else{
                "$formattedAmount$iberiaSpace${getCurrencyOrCode(currency)}"
            }
        }
        return amount.toPlainString()
    }

    private fun getAsString(amount: Int, currency: Currency): String {
        val iberiaSpace = '\u202F'
        if(currency.hasRequiredInfoForFormatting()) {
            val decimalFormat = getFormatFor(currency, false)
            val formattedAmount = decimalFormat.format(amount)
            return if (currency.alignment == "L") {
                "${getCurrencyOrCode(currency)}$iberiaSpace$formattedAmount"
            } else {
                "$formattedAmount$iberiaSpace${getCurrencyOrCode(currency)}"
            }
        }
        // Unlike the BigDecimal overloads, this fallback still appends the currency code.
        return "${amount}${iberiaSpace}${currency.code}"
    }

    /**
     * Matches the first currency whose code equals currencyCode. A null shouldShowDecimals lets
     * the amount decide whether decimals are shown, while true or false forces the choice.
     */
    fun getAsString(amount: BigDecimal, currencyCode: String, currencies: List<Currency>?, shouldShowDecimals: Boolean? = null): String {
        val currency = currencies?.firstOrNull{ it.code == currencyCode}
        if(currency != null) {
            return if(shouldShowDecimals != null) {
                getAsString(amount, currency, shouldShowDecimals)
            } else {
                getAsString(amount, currency)
            }
        }
        // A null list or no match gives the raw amount, a narrow space and the code.
        return "${amount}${'\u202F'}$currencyCode"
    }

    fun getAsString(amount: Int, currencyCode: String, currencies: List<Currency>): String {
        val currency = currencies.firstOrNull{ it.code == currencyCode}
        if(currency != null) {
            return getAsString(amount, currency)
        }
        return "${amount}${'\u202F'}$currencyCode"
    }


    /**
     * Formats the number exactly as getAsString does but adds no symbol, code or spacing.
     */
    fun getAsStringWithoutCurrency(amount: BigDecimal, currency: Currency?, shouldShowDecimals: Boolean): String {
        if(currency?.hasRequiredInfoForFormatting() == true){
            val decimalFormat = getFormatFor(currency, shouldShowDecimals)
            return decimalFormat.format( if(shouldShowDecimals) amount else amount.stripTrailingZeros())
        }
        return amount.toPlainString()
    }

    fun getAsStringWithoutCurrency(amount: Double, currency: Currency?, shouldShowDecimals: Boolean): String {
        return getAsStringWithoutCurrency(BigDecimal(amount.toString()), currency, shouldShowDecimals)
    }

    /**
     * Rounds to scale 0. For 2.5, HALF_DOWN gives 2 and HALF_UP gives 3. UP moves away from zero,
     * so 2.1 becomes 3 and -2.1 becomes -3, while DOWN turns 2.9 into 2.
     */
    private fun getRoundedFromBigDecimal(bigDecimal: BigDecimal, roundingPolicy: RoundingPolicy): BigDecimal {
        return when(roundingPolicy){
            RoundingPolicy.HALF_ROUND_DOWN -> bigDecimal.setScale(0, RoundingMode.HALF_DOWN)
            RoundingPolicy.ROUND_UP -> bigDecimal.setScale(0, RoundingMode.UP)
            RoundingPolicy.HALF_ROUND_UP -> bigDecimal.setScale(0, RoundingMode.HALF_UP)
            RoundingPolicy.ROUND_DOWN -> bigDecimal.setScale(0, RoundingMode.DOWN)
        }
    }

    fun getAsString(totalForPassengers: BigDecimal, currencyCode: String, currencies: List<Currency>?, showEntireDecimals: Boolean): String {
        val currency = currencies?.firstOrNull{ it.code == currencyCode}
        if(currency != null){
            // When a currency with this code is found, the shown result is identical to calling
            // the three-argument getAsString with that currency.
            return CurrencyUtils.getAsString(totalForPassengers, currency, showEntireDecimals)
        }
        // When no currency matches, this passes null and the result is the plain number with no
        // code, unlike the other lookup overloads.
        return CurrencyUtils.getAsString(totalForPassengers, null, showEntireDecimals)
    }

    /**
     * With shouldShowDecimals, exactly currency.decimals fraction digits are shown, so with 2
     * decimals 12.5 becomes "12.50". Grouping is turned off only when groupingSeparator is null;
     * otherwise DecimalFormat's default grouping stays on.
     */
    private fun getFormatFor(currency: Currency, shouldShowDecimals: Boolean): DecimalFormat {
        val symbols = getSymbols(currency)
        return DecimalFormat().apply{
            decimalFormatSymbols = symbols
            if(shouldShowDecimals){
                maximumFractionDigits = currency.decimals
                minimumFractionDigits = currency.decimals
            } else {
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }
            if(currency.groupingSeparator == null) isGroupingUsed = false
        }
    }

    /**
     * Starts from default-locale symbols and overrides only with the first character of each
     * configured separator. A null or empty value keeps the locale's character.
     */
    private fun getSymbols(currency: Currency) = DecimalFormatSymbols().apply {
        currency.decimalSeparator?.takeIf { it.isNotEmpty() }?.let {
            decimalSeparator = it[0]
        }

        currency.groupingSeparator?.takeIf { it.isNotEmpty() }?.let {
            groupingSeparator = it[0]
        }
    }

    private fun BigDecimal.getNumberOfDecimalPlaces(): Int{
        // For example, 12.340 strips to "12.34", the point is at index 2, and the result is 5 - 2
        // - 1 = 2. A whole number such as 1200 has no point, so the result is 0.
        val decimalPoint = this.stripTrailingZeros().toPlainString().indexOf(".", 0)
        if(decimalPoint < 0 || this == BigDecimal.ZERO) return 0
        return this.stripTrailingZeros().toPlainString().length - decimalPoint - 1
    }

    /**
     * Uses the symbol only when recommendedDisplay is Symbol, otherwise the code. A null result
     * becomes an empty string, so the label can be blank next to the space.
     */
    private fun getCurrencyOrCode(currency: Currency): String {
        return when(currency.recommendedDisplay){
            Currency.RecommendedDisplay.Symbol -> currency.symbol
            else -> currency.code
        }.orEmpty()
    }

    fun getRoundedAsString(amount: Double, currency: Currency?, roundingPolicy: RoundingPolicy?): String{
        // Because the amount is already whole, getAsString finds no decimals and shows none.
        return getAsString(getRoundedFromBigDecimal(BigDecimal(amount.toString()), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency)
    }

    fun getAviosText(avios: Int) = "${StringUtils.formattedIntQuantity(avios)} Avios"

    /**
     * Both values give "N text + money", only avios gives "N text", only money gives the formatted
     * amount, and neither gives an empty string.
     */
    fun getAviosAndMoney(avios: Int?, aviosText: String, amount: BigDecimal?, currencyCode: String, currencies: List<Currency>?): String{
        return when {
            amount != null && avios != null -> "${StringUtils.formattedIntQuantity(avios)} $aviosText + ${getAsString(amount, currencyCode, currencies)}"
            amount == null && avios != null -> "${StringUtils.formattedIntQuantity(avios)} $aviosText"
            amount != null && avios == null -> getAsString(amount, currencyCode, currencies)
            else -> ""
        }
    }

    fun getRoundedAsStringFormatted(amount: Double, currency: Currency, roundingPolicy: RoundingPolicy?): String{
        return getAsString(getRoundedFromBigDecimal(BigDecimal(amount.toString()), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency, false)
    }

    fun getRoundedAsStringFormattedWithoutCurrency(amount: Double, currency: Currency, roundingPolicy: RoundingPolicy?): String{
        return getAsStringWithoutCurrency(getRoundedFromBigDecimal(BigDecimal(amount.toString()), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency, false)
    }

    fun getValueAsMultiplier(value: Double, currency: Currency): String {
        // BigDecimal(value) takes the exact binary value of the double. For example, 2,345,000
        // becomes 2345.00 thousands; since that is at least 1000, it becomes 2.35 millions (2.345
        // rounded HALF_UP) and then "2.4M".
        val valueInThousands = BigDecimal(value).divide(BigDecimal("1000"), 2, RoundingMode.HALF_UP)
        val amountAsString =  if(valueInThousands.toInt() < 1000){
            // toInt truncates, so 999.99 thousands still counts as below 1000 and stays in K.
            getAsMultiplierString(valueInThousands, 'K')
        }else{
            val valueInMillions = valueInThousands.divide(BigDecimal("1000"), 2, RoundingMode.HALF_UP)
            getAsMultiplierString(valueInMillions, 'M')
        }
        val decimalSeparator = currency.decimalSeparator
        // Swaps the point for the currency's decimal separator, so "2.4M" becomes "2,4M" when the
        // separator is a comma.
        return amountAsString.replace(".", decimalSeparator ?: ".")
    }

    private fun getAsMultiplierString(value: BigDecimal, suffix: Char): String{
        // Values below 10 keep at most one decimal, so 1.00 becomes "1K" and 2.35 becomes "2.4M".
        // Larger values round to whole numbers, so 15.60 becomes "16K".
        return if(value.toInt() < 10) {
            val valueWithDecimals = value.setScale(1, RoundingMode.HALF_UP)
            // One decimal is shown only when it is not zero after rounding to one place.
            val numberOfDecimals = if(valueWithDecimals.stripTrailingZeros().scale() > 0) 1 else 0
            String.format(
                Locale.ROOT,
                "%.${numberOfDecimals}f$suffix",
                valueWithDecimals.stripTrailingZeros()
            )
        } else{
            String.format(Locale.ROOT,"%.0f$suffix", value.setScale(0, RoundingMode.HALF_UP))
        }
    }
}
