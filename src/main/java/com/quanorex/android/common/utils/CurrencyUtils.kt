/*
 * Turns amounts into display strings using a Currency's separators, decimal count, symbol-or-code
 * choice and alignment, and rounds amounts by a RoundingPolicy. Most entry points look up a
 * Currency by code and then reach a getAsString overload or getAsStringWithoutCurrency. Those
 * build a fresh DecimalFormat through getFormatFor and getSymbols, and join symbol and number with
 * a narrow no-break space (U+202F). Without a usable Currency they fall back to the plain number,
 * sometimes followed by the code.
 */
package com.quanorex.android.common.utils

import android.annotation.SuppressLint
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.common.RoundingPolicy
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

@SuppressLint("DefaultLocale")
object CurrencyUtils {

	/**
	 * Fixed table for a few codes; DKK and SEK both map to "kr", and any other code comes back
	 * unchanged.
	 */
	fun getCurrencyString(currencyCode: String) =
		when (currencyCode) {
			"EUR" -> "€"
			"GBP" -> "£"
			"USD" -> "$"
			"CHF" -> "Fr"
			"DKK" -> "kr"
			"SEK" -> "kr"
			"RUB" -> "₽"
			else -> currencyCode
		}

	/**
	 * Decimals are shown only when the amount has a non-zero fraction: 12.50 strips to 12.5, so a
	 * 2-decimal currency prints "12.50", while 12.00 strips to 12 and prints "12".
	 */
	fun getAsString(amount: BigDecimal, currency: Currency?): String {
		return if (currency != null && currency.hasRequiredInfoForFormatting()) {
			val amountFormatted =
				getFormatFor(currency, getNumberOfDecimalPlaces(amount) > 0).format(amount.stripTrailingZeros())
			// Alignment "L" puts the symbol or code first; any other value puts it after the
			// number.
			return if (currency.alignment == "L") {
				"${getCurrencyOrCode(currency)}\u202F$amountFormatted"
			} else {
				"$amountFormatted\u202F${getCurrencyOrCode(currency)}"
			}

		} else {
			amount.toPlainString()
		}
	}

	fun getAsString(amount: Double, currency: Currency?): String {
		// Going through Double.toString keeps the shortest decimal form, so 0.1 becomes BigDecimal
		// 0.1 rather than the double's exact binary expansion.
		return getAsString(amount.toString().toBigDecimal(), currency)
	}

	/**
	 * When shouldShowDecimals is false the format has zero fraction digits, so a fraction is
	 * rounded half-even by DecimalFormat (12.5 gives "12", 13.5 gives "14"); when true, exactly
	 * currency.decimals digits are printed.
	 */
	fun getAsString(amount: BigDecimal, currency: Currency?, shouldShowDecimals: Boolean): String {
		return if (currency != null && currency.hasRequiredInfoForFormatting()) {
			val modifiedAmount =
				if (!shouldShowDecimals) amount.stripTrailingZeros() else amount
			val amountFormatted =
				getFormatFor(currency, shouldShowDecimals).format(modifiedAmount)
			return if (currency.alignment == "L") {
				"${getCurrencyOrCode(currency)}\u202F${amountFormatted}"
			} else {
				"$amountFormatted\u202F${getCurrencyOrCode(currency)}"
			}

		} else {
			amount.toPlainString()
		}
	}

	private fun getAsString(amount: Int, currency: Currency): String {
		return if (currency.hasRequiredInfoForFormatting()) {
			val amountFormatted = getFormatFor(currency, false).format(amount)
			return if (currency.alignment == "L") {
				"${getCurrencyOrCode(currency)}\u202F$amountFormatted"
			} else {
				"$amountFormatted\u202F${getCurrencyOrCode(currency)}"
			}

		} else {
			"$amount\u202F${currency.code}"
		}
	}

	fun getAsString(amount: BigDecimal, currencyCode: String, currencies: List<Currency>?): String {
		return currencies
			?.find { it.code == currencyCode }
			?.let {
				getAsString(amount, it)
			} ?: "$amount\u202F$currencyCode"
	}

	fun getAsString(amount: Int, currencyCode: String, currencies: List<Currency>): String {
		return currencies.find { it.code == currencyCode }
			?.let {
				getAsString(amount, it)
			} ?: "$amount\u202F$currencyCode"
	}

	fun getAsStringWithoutCurrency(amount: BigDecimal, currency: Currency?, shouldShowDecimals: Boolean): String {
		return if (currency != null && currency.hasRequiredInfoForFormatting()) {
			val modifiedAmount =
				if (!shouldShowDecimals) amount.stripTrailingZeros() else amount
			getFormatFor(currency, shouldShowDecimals).format(modifiedAmount)

		} else {
			amount.toPlainString()
		}
	}


	private fun getFromPrice(price: Price, currencies: List<Currency>): String {
		return currencies.find {  it.code == price.currencyString }
			?.let { getAsString(price.total, it) }
			?: "${price.total}\u202F${price.currency}"
	}

	/**
	 * toInt truncates toward zero, so 19.99 shows as 19 and -3.7 as -3.
	 */
	fun getFromPriceWithoutDecimals(price: Price, currencies: List<Currency>): String {
		return currencies.find { it.code == price.currencyString }
			?.let {  getAsString(price.total.toInt(), it) }
			?: "${price.total.toInt()}\u202F${price.currency}"
	}

	fun getRoundedFromPrice(price: Price, currencies: List<Currency>, roundingPolicy: RoundingPolicy): String {
		// The total is rounded to a whole number first, so the decimal check in getAsString finds
		// no fraction and prints none.
		return getFromPrice(roundPrice(price, roundingPolicy), currencies)
	}

	/**
	 * Always returns scale 0: for 2.5, HALF_ROUND_DOWN gives 2 and HALF_ROUND_UP gives 3; ROUND_UP
	 * moves away from zero (-2.1 to -3), ROUND_DOWN toward zero (2.9 to 2).
	 */
	private fun getRoundedFromBigDecimal(bigDecimal: BigDecimal, roundingPolicy: RoundingPolicy): BigDecimal {
		return when (roundingPolicy) {
			RoundingPolicy.HALF_ROUND_DOWN -> bigDecimal.setScale(0, BigDecimal.ROUND_HALF_DOWN)
			RoundingPolicy.ROUND_UP -> bigDecimal.setScale(0, BigDecimal.ROUND_UP)
			RoundingPolicy.HALF_ROUND_UP -> bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)
			RoundingPolicy.ROUND_DOWN -> bigDecimal.setScale(0, BigDecimal.ROUND_DOWN)
		}
	}

	private fun roundPrice(originalPrice: Price, roundingPolicy: RoundingPolicy): Price {
		return originalPrice.copy(total = getRoundedFromBigDecimal(BigDecimal(originalPrice.total), roundingPolicy).toDouble())
	}

	fun getAsString(
		totalForPassengers: BigDecimal,
		currencyCode: String,
		currencies: List<Currency>?,
		showEntireDecimals: Boolean
	): String {
		// With no matching Currency this falls back to the null-currency path, which returns the
		// plain number with no code.
		return currencies?.find { it.code == currencyCode }
			?.let {
				getAsString(totalForPassengers, it, showEntireDecimals)
			} ?: getAsString(totalForPassengers, null, showEntireDecimals)
	}

	fun formatNumberWithCurrencyFormattingOptions(amount: Double, currency: Currency): String {
		return getFormatFor(currency, false).format(amount)
	}

	/**
	 * Starts from DecimalFormat's default-locale pattern with the currency's separators swapped
	 * in; grouping is turned off only when the currency has no grouping separator.
	 */
	private fun getFormatFor(currency: Currency, hasDecimals: Boolean): DecimalFormat {
		val symbols = getSymbols(currency)
		val format = DecimalFormat().apply {
			decimalFormatSymbols = symbols
			if (hasDecimals) {
				maximumFractionDigits = currency.decimals
				minimumFractionDigits = currency.decimals
			} else {
				maximumFractionDigits = 0
				minimumFractionDigits = 0
			}

			if (currency.groupingSeparator == null) {
				isGroupingUsed = false
			}
		}

		return format
	}

	/**
	 * Each separator is overridden with the first character of the currency's string; a null or
	 * empty string keeps the default-locale symbol.
	 */
	private fun getSymbols(currency: Currency): DecimalFormatSymbols {
		val symbols = DecimalFormatSymbols()
		currency.decimalSeparator?.let {
			if (it.isNotEmpty()) symbols.decimalSeparator = it[0]
		}
		currency.groupingSeparator?.let {
			if (it.isNotEmpty()) symbols.groupingSeparator = it[0]
		}

		return symbols
	}

	/**
	 * Counts digits after the point in the stripped plain string: 12.340 becomes "12.34", point at
	 * index 2 of 5 characters, so 5 - 2 - 1 = 2; whole numbers give 0.
	 */
	private fun getNumberOfDecimalPlaces(bigDecimal: BigDecimal): Int {
		val bigDecimalString = bigDecimal.stripTrailingZeros().toPlainString()
		val periodIndex = bigDecimalString.indexOf(".")
		return if (periodIndex >= 0 && bigDecimal != BigDecimal.ZERO) bigDecimalString.length - periodIndex - 1
		else 0
	}

	/**
	 * A null symbol or code becomes an empty string.
	 */
	private fun getCurrencyOrCode(currency: Currency): String {
		return when (currency.recommendedDisplay) {
			Currency.RecommendedDisplay.Symbol -> currency.symbol
			else -> currency.code
		}.orEmpty()
	}

	fun getRoundedAsString(amount: Double, currency: Currency?, roundingPolicy: RoundingPolicy?): String {
		return getAsString(getRoundedFromBigDecimal(amount.toString().toBigDecimal(), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency)
	}

	/**
	 * Both parts present gives quantity, text, " + " and price; either alone gives just that part;
	 * neither gives an empty string.
	 */
	fun getAviosAndMoney(avios: Int?, aviosText: String, amount: BigDecimal?, currencyCode: String, currencies: List<Currency>?): String {
		return when {
			amount != null && avios != null -> "${StringUtils.formattedIntQuantity(avios)} $aviosText + ${getAsString(amount, currencyCode, currencies)}"
			amount == null && avios != null -> "${StringUtils.formattedIntQuantity(avios)} $aviosText"
			amount != null && avios == null -> "${getAsString(amount, currencyCode, currencies)}"
			else -> ""
		}
	}

	fun getAviosAndMoney(
		avios: String?,
		amount: BigDecimal?,
		currencyCode: String,
		currencies: List<Currency>?
	): String {
		// Each part is omitted when null; a non-null avios string always carries the " + " suffix.
		return "${avios?.let { "$it + " }.orEmpty()}" +
				"${amount?.let{ getAsString(it, currencyCode, currencies) }.orEmpty()}"
	}


	fun getRoundedAsStringFormatted(amount: Double, currency: Currency, roundingPolicy: RoundingPolicy?): String {
		return getAsString(amount = getRoundedFromBigDecimal(amount.toString().toBigDecimal(), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency = currency, shouldShowDecimals = false)
	}

	fun getRoundedAsStringFormattedWithoutCurrency(amount: Double, currency: Currency, roundingPolicy: RoundingPolicy?): String {
		return getAsStringWithoutCurrency(amount = getRoundedFromBigDecimal(amount.toString().toBigDecimal(), roundingPolicy ?: RoundingPolicy.HALF_ROUND_UP), currency = currency, shouldShowDecimals = false)
	}

}
