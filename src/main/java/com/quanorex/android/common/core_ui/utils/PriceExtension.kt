/*
 * Formats a price with two decimals and then the symbol, and zero shows as "0".
 */
package com.quanorex.android.common.core_ui.utils

import java.util.Locale

fun Double.toFormattedPrice(currencySymbol: String, locale: Locale): String {
    val formattedPrice = if (this == 0.0) {
        "0"
    } else {
        String.format(locale, "%.2f", this)
    }
    return "$formattedPrice $currencySymbol"
}
