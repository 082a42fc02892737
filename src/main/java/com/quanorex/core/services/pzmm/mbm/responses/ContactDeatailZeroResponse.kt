/*
 * Holds contact details from a service response, with every field nullable, and maps them into the
 * address-info presenter state.
 */
package com.quanorex.core.services.pzmm.mbm.responses

import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState

data class ContactDeatailZeroResponse(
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

    /**
     * A missing phone or address makes each of its fields null instead of failing. Province fills
     * both the value and its label. streetNumber is already a String, so toString returns the same
     * text or stays null.
     */
    fun bindToDataModel() = AddressInfoPresenterState(
        mail = email,
        prefix = phone?.prefix,
        phoneNumber = phone?.number,
        country = countryCode,
        street = address?.street,
        streetNumber = address?.streetNumber?.toString(),
        floorDoor = address?.apartment,
        population = city,
        zipCode = postalCode,
        province = province,
        provinceLabel = province,
        additionalInfo = additionalInfo
    )

}
