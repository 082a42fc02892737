package com.quanorex.android.common.common.utils.extension

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * handles rounding carefully, cutting the decimals to [decimalNumber] digits with 123.456 -> 12345,
 * and padding missing decimals with zeros with 123.4 -> 12340
 *
 */
fun Double.toLongWithDecimals(decimalNumber: Int = 2): Long {
    // Splits the decimal string form, so 123.456 with 2 keeps "45" and gives 12345; extra digits
    // are cut, never rounded.
    val parts = BigDecimal(this.toString()).let { if (it.scale() < 1) it.setScale(1) else it }.toPlainString().split(".")
    val fractionDigits = if (parts[1].length > decimalNumber) parts[1].slice(0 until decimalNumber) else parts[1]
    return (parts[0] + fractionDigits.padEnd(decimalNumber, '0')).toLong()
}
/**
 * @receiver decimal number represented in long as integer (without separator)
 */
fun Long.toDoubleWithDecimals(decimalNumber: Int): Double {
    val str = this.toString()

    return if (decimalNumber <= 0)
        this.toDouble()
    else if (decimalNumber >= str.length) {
        ("0.".padEnd(decimalNumber - str.length + 2, '0') + str).toDouble()
    }
    else {
        // 12345 with 2 decimals becomes "123" + "." + "45", giving 123.45.
        val decimalPart = str.drop(str.length - decimalNumber)
        str.dropLast(decimalNumber).plus(".").plus(decimalPart).toDouble()
    }
}

fun Double.withCappedDecimals(decimalsNumber: Int): Double {
    // Built from the decimal string, so 2.675 rounds HALF_UP to 2.68 rather than working from its
    // binary expansion.
    return BigDecimal(this.toString()).setScale(decimalsNumber, RoundingMode.HALF_UP).toDouble()
}
