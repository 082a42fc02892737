/*
 * Describes an on-hold order: time limits, a reference city, the deposit paid and an integer
 * remaining time.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep

@Keep
data class OnHoldInformation(
   val timeLimits: String,
   val referenceTimeLimit: String,
   val referenceCity: OnHoldCity,
   val paidDeposit: OnHoldPaidDeposit,
   val remainingTime: Int
) {
    /**
     * Only the deposit's fare counts; the currency is ignored, so a zero fare is free in any
     * currency.
     */
    fun isFreeOnHold(): Boolean {
        return paidDeposit.fare == 0
    }
}
