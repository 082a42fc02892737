/*
 * Holds five consecutive integer event codes, 440 to 444, for stages from availability to purchase
 * finish.
 */
package com.quanorex.android.presentation.utils

object QuantumEvents {

    const val AVAILABILITY = 440
    const val PASSENGERS_PROCESS = 441
    const val ANCILLARIES_PROCESS = 442
    const val PURCHASE_PROCESS = 443
    const val PURCHASE_FINISH = 444
}
