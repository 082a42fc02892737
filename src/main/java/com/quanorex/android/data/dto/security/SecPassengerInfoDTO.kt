/*
 * Holds one passenger's security data: identity, addresses, emergency contact, nationality,
 * required field names and mandatory, optional and supplied documents. An infant travelling with
 * the passenger is held as a nested record of this same type, whose own infant field can be null
 * to end the chain.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.AddressDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.EmergencyContactDTO

/**
 * Every scalar field may be null, but the four lists may not, so callers must pass an empty list
 * when there are none.
 */
data class SecPassengerInfoDTO(
    val id: String?,
    val title: String?,
    val name: String?,
    val surname: String?,
    val gender: String?,
    val birthDate: String?,
    val inTransit: Boolean?,
    val destinationAddress: AddressDTO?,
    val homeAddress: AddressDTO?,
    val emergencyContact: EmergencyContactDTO?,
    val nationality: CountryDTO?,
    val cityOfBirth: String?,
    val largeFamilyNumber: String?,
    val municipalityCode: String?,
    val communityCode: String?,
    val requiredFields: List<String>,
    val mandatoryDocuments: List<MandatoryDocumentsDTO>,
    val optionalDocuments: List<SecDocumentInputDTO>,
    val documents: List<SecDocumentInfoDTO>,
    val infantPassengerSecurityInformation : SecPassengerInfoDTO?
)
