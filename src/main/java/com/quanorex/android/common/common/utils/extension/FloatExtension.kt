/*
 * Treats a Float as hours with a fractional part: rounds it to five minutes, formats it as HH:MM,
 * or formats it as a price.
 */
package com.quanorex.android.common.common.utils.extension

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Currency
import kotlin.math.roundToInt

fun Float.roundTo05min(): Float {
    val hour = this.toInt()
    val min: Float = (this - hour) * 60f
    val roundedMin: Int = (min / 5f).roundToInt() * 5
    // For 1.97, 58.2 minutes round to 60, which carries one hour and wraps to 0, giving 2.0.
    return hour + (if (roundedMin > 55) 1 else 0) + roundedMin % 60 / 60f
}

fun Float.showAsHourMin(): String {
    val hour = this.toInt()
    val min: Int = ((this - hour) * 60).roundToInt()
    return String.format("%02d:%02d", hour + min / 60, min % 60)
}

fun Float.showAsPrice(currency: Currency): String {
    return CurrencyUtils.getRoundedAsStringFormatted(this.toDouble(), currency, null)
}
