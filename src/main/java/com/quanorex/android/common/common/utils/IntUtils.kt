/*
 * Formats integers as locale-grouped text with no fraction digits. `toFormattedInt` uses one
 * shared formatter, while `toFormattedString` builds a fresh `DecimalFormat` on each call.
 */
package com.quanorex.android.common.common.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

object IntUtils {

    private val numberFormat = NumberFormat.getNumberInstance()

    fun toFormattedInt(value: Int): String =
        numberFormat.format(value)

    fun Int.toFormattedString(): String {
        val formatSymbols = DecimalFormatSymbols()
        val formatter = DecimalFormat()
        formatter.decimalFormatSymbols = formatSymbols
        formatter.maximumFractionDigits = 0
        formatter.minimumFractionDigits = 0
        formatter.isGroupingUsed = true
        return formatter.format(this.toDouble())
    }
}
