/*
 * Immutable user profile data, grouped into optional sections for identity, contact, postal
 * address and travel preferences, each of which may be absent on its own.
 */
package com.quanorex.android.domain.user.profile.entities

import com.quanorex.android.domain.common.entities.common.PhoneModel
import java.time.LocalDate

data class PersonalDataModel(
    val personalDetails: PersonalDetailsModel?,
    val contactDetailsModel: ContactDetailsModel?,
    val contactAddressDetailsModel: ContactAddressDetailsModel?,
    val travelPreferences: TravelPreferencesModel?
) {

    data class PersonalDetailsModel(
        val birthdate: LocalDate?,
        val documentNumber: String?,
        val documentType: String?,
        val gender: String,
        val name: String,
        val surnames: String,
        val userType: String,
        val isKid: Boolean
    ) {
        /**
         * True only when userType exactly matches the IB_ZERO constant (case-sensitive); any other
         * value, including an empty string, gives false.
         */
        fun isIbZero() = userType == IB_ZERO_TYPE

        companion object {
            private const val IB_ZERO_TYPE = "IB_ZERO"
        }
    }

    data class ContactDetailsModel(
        val email: String,
        val phone: PhoneModel?
    )

    /**
     * Every address field is non-null, so a missing part must be given as a string, not null.
     */
    data class ContactAddressDetailsModel(
        val additionalInfo: String,
        val address: String,
        val city: String,
        val country: String,
        val floorLetter: String,
        val number: String,
        val region: String,
        val zipCode: String
    )

    data class TravelPreferencesModel(
        val airport: String
    )
}
