/*
 * Holds nullable contact fields, with street address and phone as nested value types.
 */
package com.quanorex.android.user_data.dto.member

/**
 * Only phone is mutable; every other field is fixed at construction.
 */
data class ContactDetailsDTO(
    val additionalInfo: String?,
    val city: String?,
    val countryCode: String?,
    val email: String?,
    val postalCode: String?,
    val province: String?,
    val address: AddressDTO?,
    var phone: PhoneDTO?
) {

    data class AddressDTO(
        val street: String?,
        val streetNumber: String?,
        val apartment: String?
    )

    data class PhoneDTO(
        val prefix: String?,
        val number: String?
    )
}
