/*
 * Groups a member's optional contact fields, with street-level parts nested in AddressModel; only
 * phone can be reassigned after construction.
 */
package com.quanorex.android.domain.common.entities.member

import com.quanorex.android.domain.common.entities.common.PhoneModel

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
    /**
     * Each street part may be null independently.
     */
    data class AddressModel(
        val street: String?,
        val streetNumber: String?,
        val apartment: String?
    )
}
