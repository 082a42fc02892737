/*
 * Converts a contact-details DTO into the domain model field by field, keeping every value as it
 * arrives, nulls included.
 */
package com.quanorex.android.data.dto.member

import com.quanorex.android.domain.entities.member.ContactDetailsModel

object ContactDetailsMapper {

    fun toDomain(contactDetailsDTO: ContactDetailsDTO): ContactDetailsModel {
        // The nested address and phone models are always built: when the DTO's address or phone is
        // null, the safe calls make each of their fields null rather than the nested model itself.
        return ContactDetailsModel(
            additionalInfo = contactDetailsDTO.additionalInfo,
            city = contactDetailsDTO.city,
            countryCode = contactDetailsDTO.countryCode,
            email = contactDetailsDTO.email,
            postalCode = contactDetailsDTO.postalCode,
            province = contactDetailsDTO.province,
            address = ContactDetailsModel.AddressModel(
                street = contactDetailsDTO.address?.street,
                streetNumber = contactDetailsDTO.address?.streetNumber,
                apartment = contactDetailsDTO.address?.apartment
            ),
            phone = ContactDetailsModel.PhoneModel(
                prefix = contactDetailsDTO.phone?.prefix,
                number = contactDetailsDTO.phone?.number,
            )
        )
    }
}
