/*
 * Groups contact details, every field nullable, with phone and address split into nested value
 * types.
 */
package com.quanorex.android.domain.common.entities.user.zero

/**
 * A plain class, so equality is by reference, while Phone and Address compare by field values.
 */
class ZeroContactData(
        val email: String?,
        val phone: Phone?,
        val countryCode: String?,
        val address: Address?,
        val city: String?,
        val postalCode: String?,
        val province: String?,
        val additionalInfo: String?
) {

    data class Phone(
            val prefix: String?,
            val number: String?
    )

    data class Address(
            val street: String?,
            val streetNumber: String?,
            val apartment: String?
    )

}
