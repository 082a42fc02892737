/*
 * Returns a random number with the given count of digits; for example, digits=3 gives a value in
 * 100..998.
 */
package com.quanorex.android.common.common.utils

import kotlin.math.pow
import kotlin.random.Random

object NumberUtils {
    fun nDigitRandomNo(digits: Int): Int {
        val upper = (10.0.pow(digits) - 1).toInt()
        val lower = 10.0.pow(digits - 1).toInt()
        return Random.nextInt(upper - lower) + lower
    }
}
