/*
 * Builds the security request sent for one passenger from a PassengerSecurityInfo. fromDomain
 * copies the identity fields directly and passes addresses, documents and infant details to the
 * fromDomain of their own DTO types. The emergency contact goes through mapEmergencyContact.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.AddressRequestDTO
import com.quanorex.android.data.core.dto.shared.common.PhoneRequestDTO
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo

object PassengerSecurityRequestMapper {

    /**
     * inTransit is always sent as false, and a null title is sent as an empty string. Only the
     * code of the nationality is sent. Infant details, when present, become a nested Request of
     * the same type.
     */
    fun fromDomain(securityInfo: PassengerSecurityInfo): PassengerSecurityDTO.Request {
        return PassengerSecurityDTO.Request(
            id = securityInfo.passengerId,
            title = securityInfo.title ?: "",
            name = securityInfo.name,
            surname = securityInfo.surname,
            gender = securityInfo.gender,
            birthDate = securityInfo.birthDate,
            inTransit = false,
            destinationAddress = securityInfo.destinationAddress?.let { AddressRequestDTO.fromDomain(it) },
            homeAddress = securityInfo.homeAddress?.let { AddressRequestDTO.fromDomain(it) },
            emergencyContact = mapEmergencyContact(securityInfo),
            nationality = securityInfo.nationality?.code,
            cityOfBirth = securityInfo.birthCity,
            documents = securityInfo.documents
                .map { PassengerSecurityDTO.Request.Document.fromDomain(it) },
            infantPassengerSecurityInformation = securityInfo.infantSecurityInfo?.let { PassengerSecurityDTO.Request.fromDomain(it) }
        )
    }

    /**
     * Returns a contact only when both the name and the phone have text. For example, name "A"
     * with phone "" gives null, so no emergency contact is sent.
     */
    private fun mapEmergencyContact(
        securityInfo: PassengerSecurityInfo
    ): PassengerSecurityDTO.Request.EmergencyContact? =
        if (securityInfo.emergencyContactName.isNullOrEmpty() ||
            securityInfo.emergencyContactPhone.isNullOrEmpty()
        ) {
            null
        } else {
            PassengerSecurityDTO.Request.EmergencyContact(
                refused = if (securityInfo.emergencyContactName == null &&
                    securityInfo.emergencyContactPhone == null
                ) {
                    null
                } else false,
                name = securityInfo.emergencyContactName,
                phone = if (securityInfo.emergencyContactPhone != null) {
                    // The phone pairs the contact country code with the number in a
                    // PhoneRequestDTO.
                    PhoneRequestDTO(
                        countryCode = securityInfo.emergencyContactCountryCode,
                        number = securityInfo.emergencyContactPhone
                    )
                } else null
            )
        }

}
