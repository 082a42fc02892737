package com.quanorex.android.user_data.dto.zero

import com.quanorex.android.domain.common.entities.user.zero.ZeroContactData
import com.quanorex.android.domain.core.DomainMappeable

data class IbZeroContactDataDTO(
    val email: String?,
    val phone: PhoneDTO?,
    val countryCode: String?,
    val address: AddressDTO?,
    val city: String?,
    val postalCode: String?,
    val province: String?,
    val additionalInfo: String?,
) : DomainMappeable<ZeroContactData> {
    /**
     * Phone and Address are built even when phone or address is null, so the domain object gets
     * inner objects with null fields rather than a null phone or address.
     */
    override fun toDomain() = ZeroContactData(
        email = email,
        phone = ZeroContactData.Phone(
            prefix = phone?.prefix,
            number = phone?.number
        ),
        countryCode = countryCode,
        address = ZeroContactData.Address(
            street = address?.street,
            streetNumber = address?.streetNumber,
            apartment = address?.apartment
        ),
        city = city,
        postalCode = postalCode,
        province = province,
        additionalInfo = additionalInfo
    )

    data class PhoneDTO(
        val prefix: String?,
        val number: String?,
    )

    data class AddressDTO(
        val street: String?,
        val streetNumber: String?,
        val apartment: String?
    )
}
