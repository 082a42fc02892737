/*
 * Holds a member's nullable contact fields, nesting the street address and the phone as separate
 * value types.
 */
package com.quanorex.android.domain.entities.member

/**
 * Phone is the only var property, so it can be replaced after construction.
 */
data class ContactDetailsModel(
    val additionalInfo: String?,
    val city: String?,
    val countryCode: String?,
    val email: String?,
    val postalCode: String?,
    val province: String?,
    val address: AddressModel?,
    var phone: PhoneModel?
) {
    data class PhoneModel(
        val prefix: String?,
        val number: String?
    )

    data class AddressModel(
        val street: String?,
        val streetNumber: String?,
        val apartment: String?
    )
}
