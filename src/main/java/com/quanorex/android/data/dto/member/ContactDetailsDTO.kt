package com.quanorex.android.data.dto.member

/**
 * Only phone is a var, so it can be reassigned after construction.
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
