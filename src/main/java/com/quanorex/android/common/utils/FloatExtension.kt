/*
 * Treats a Float as decimal hours: it rounds the value to five-minute steps, formats it as HH:MM,
 * or formats it as a price through CurrencyUtils.
 */
package com.quanorex.android.common.utils

import com.quanorex.android.domain.entities.common.Currency

import kotlin.math.roundToInt

/**
 * For example, with 1.99: the rounded minutes are 60, which exceeds 55 and adds 1 hour, and the
 * total of 120 minutes modulo 60 adds 0, giving 2.0.
 */
fun Float.roundTo05min(): Float {
    val hours = toInt()
    val roundedMinutes = ((this - hours) * 60 / 5).roundToInt() * 5
    // Minutes rounding up to 60 carry over to the next hour
    return hours + (if (roundedMinutes > 55) 1 else 0) + (this * 60 / 5).roundToInt() * 5 % 60 / 60f
}

fun Float.showAsHourMin(): String {
    val hours = toInt()
    // Minutes that round up to 60 carry into the hour: 1.999 gives 60 minutes, which formats as
    // "02:00".
    val minutes = ((this - hours) * 60).roundToInt()
    return String.format("%02d:%02d", hours + minutes / 60, minutes % 60)
}

fun Float.showAsPrice(currency: Currency): String =
    CurrencyUtils.getRoundedAsStringFormatted(this.toDouble(), currency, null)
