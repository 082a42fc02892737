/*
 * Holds contact and postal address data, each part optional, and maps it into an address-info
 * presenter state; nested Address and Phone group street and phone parts.
 */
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
     * Unlike the alternative contact mapping, nulls pass through unchanged; province fills both
     * province and provinceLabel, and apartment becomes floorDoor.
     */
    fun bindToDataModel() = AddressInfoPresenterState(
        mail = email,
        prefix = phone?.prefix,
        phoneNumber = phone?.number,
        country = countryCode,
        street = address?.street,
        streetNumber = address?.streetNumber,
        floorDoor = address?.apartment,
        population = city,
        zipCode = postalCode,
        province = province,
        provinceLabel = province,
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
