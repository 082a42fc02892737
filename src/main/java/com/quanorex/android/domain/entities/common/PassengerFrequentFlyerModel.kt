package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class PassengerFrequentFlyerModel(
    val company: FrequentFlyerModel?,
    val number: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it.
     */
    var isCompleted: Boolean = company != null && number.isNotEmpty()
}
