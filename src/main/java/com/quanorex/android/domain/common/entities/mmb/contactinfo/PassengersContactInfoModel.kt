/*
 * Immutable value types that pair each passenger id with an emergency contact, whose phone is also
 * split into country code and number.
 */
package com.quanorex.android.domain.common.entities.mmb.contactinfo

/**
 * The list may be empty, and these types do not enforce unique passenger ids.
 */
data class PassengersContactInfoModel(
    val passengersContactInfo: List<ContactInfoModel>
) {
    data class ContactInfoModel(
        val passengerId: String,
        val emergencyContactInfo: EmergencyContactInfoModel
    ) {
        data class EmergencyContactInfoModel(
            val name: String,
            val phone: String,
            val countryCode: String,
            val phoneDetails: PhoneDetails)

        data class PhoneDetails(
            val countryCode: String,
            val number: String)
    }
}
