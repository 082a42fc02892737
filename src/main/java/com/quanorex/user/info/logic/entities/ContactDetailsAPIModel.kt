package com.quanorex.user.info.logic.entities

import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState

data class ContactDetailsAPIModel(
    val additionalInfo: String?,
    val city: String?,
    val countryCode: String?,
    val email: String?,
    val postalCode: String?,
    val province: String?,
    val address: Address?,
    var phone: Phone?
) {
    /**
     * Nulls pass through unchanged. The single province value fills both province and state, and
     * the phone number becomes landLine.
     */
    fun bindToDataModel() = AddressInfoPresenterState(
        email = email,
        phonePrefix = phone?.prefix,
        landLine = phone?.number,
        country = countryCode,
        street = address?.street,
        number = address?.streetNumber,
        apartment = address?.apartment,
        city = city,
        postCode = postalCode,
        province = province,
        state = province,
        additionalInfo = additionalInfo
    )

    data class Address(
        val street: String?,
        val streetNumber: String?,
        val apartment: String?
    )

    data class Phone(
        val prefix: String?,
        val number: String?
    )
}
