/*
 * Holds an id plus an optional disruption contact, which may be null.
 */
package com.quanorex.android.domain.common.entities.passengeracceptance

import com.quanorex.android.domain.common.entities.common.PhoneCode

data class AdditionalInformationModel(
    val id: String,
    val disruptionContact: DisruptionContactModel?
) {
    /**
     * The phone is split into a PhoneCode and a number.
     */
    data class DisruptionContactModel(
        val language: String,
        val email: String,
        val phone: PhoneCode,
        val number: String
    )
}
