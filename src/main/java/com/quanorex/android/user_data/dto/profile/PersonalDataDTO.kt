/*
 * Holds a personal profile response as nullable data classes: an outer wrapper carries a data
 * section and a list of cloud errors, and the data section nests address, contact, personal
 * details and travel preferences.
 */
package com.quanorex.android.user_data.dto.profile

import com.quanorex.android.data.core.dto.shared.cloud.CloudErrorDTO
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO

/**
 * Both members are nullable, so callers must check each one; nothing here requires that exactly
 * one of them is set.
 */
data class PersonalDataDTO(
    val data: DataDTO?,
    val errors: List<CloudErrorDTO>?
) {
    data class DataDTO(
        val contact_address: ContactAddressDTO?,
        val contact_details: ContactDetailsDTO?,
        val personal_details: PersonalDetailsDTO?,
        val travel_preferences: TravelPreferencesDTO?,
    )

    data class PersonalDetailsDTO(
        val birthdate: String?,
        val document_number: String?,
        val document_type: String?,
        val gender: String?,
        val name: String?,
        val surnames: String?,
        val user_type: String?,
    )

    data class ContactAddressDTO(
        val additional_info: String?,
        val address: String?,
        val city: String?,
        val country: String?,
        val floor_letter: String?,
        val number: String?,
        val region: String?,
        val zip_code: String?
    )

    data class ContactDetailsDTO(
        val email: String?,
        val phone: PhoneDTO?,
    )

    /**
     * Number and prefix are stored separately, and nothing here joins them into one string.
     */
    data class PhoneDTO(
        val number: String?,
        val prefix: String?
    )
}
