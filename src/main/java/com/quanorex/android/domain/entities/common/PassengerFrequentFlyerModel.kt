/*
 * Pairs an optional frequent flyer company with a number.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import java.io.Serializable

data class PassengerFrequentFlyerModel(
    val company: FrequentFlyerModel?,
    val number: String
) : Serializable {
    /**
     * Set once at construction and not updated later; as a body property it is left out of equals
     * and copy.
     */
    var isCompleted: Boolean = company != null && number.isNotEmpty()
}
