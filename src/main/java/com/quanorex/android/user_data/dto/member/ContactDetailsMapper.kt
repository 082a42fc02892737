/*
 * Maps the contact DTO to the domain contact model, field by field.
 */
package com.quanorex.android.user_data.dto.member

import com.quanorex.android.domain.common.entities.common.PhoneModel
import com.quanorex.android.domain.common.entities.member.ContactDetailsModel

object ContactDetailsMapper {
    fun toDomain(contactDetailsDTO: ContactDetailsDTO): ContactDetailsModel {
        // Arguments are positional, so their order must match the model constructor. A null
        // address or phone still yields a non-null nested model whose fields are all null.
        return ContactDetailsModel(
            contactDetailsDTO.additionalInfo,
            contactDetailsDTO.city,
            contactDetailsDTO.countryCode,
            contactDetailsDTO.email,
            contactDetailsDTO.postalCode,
            contactDetailsDTO.province,
            ContactDetailsModel.AddressModel(
                contactDetailsDTO.address?.street,
                contactDetailsDTO.address?.streetNumber,
                contactDetailsDTO.address?.apartment
            ),
            PhoneModel(
                contactDetailsDTO.phone?.prefix,
                contactDetailsDTO.phone?.number
            )
        )
    }
}
