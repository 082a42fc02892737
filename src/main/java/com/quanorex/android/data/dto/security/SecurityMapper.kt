/*
 * Turns a passenger security response into one PassengerSecurityData per passenger, with nested
 * infants appended as extra entries after all adults. For each passenger, raw field-name strings
 * are parsed into SecurityFields entries, null or unrecognised names are dropped, each field gets
 * a display grouping, and the result is ordered by the field's priority. Document inputs become
 * two lists, mandatory and optional, each tagged with its own grouping and given a default OCR
 * setting. The response-level field options are mapped again for every passenger, so all
 * passengers get equal lists.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInfo
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.quanorex.android.domain.common.entities.security.form.SecPassengerInfo
import com.quanorex.android.domain.common.entities.security.form.SecRequiredFieldOption
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldModel
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

object SecurityMapper {

    fun securityToDomain(dto: PassengerSecurityResponseDTO): List<PassengerSecurityData> {
        // Infants are mapped as passengers of their own, after the adults
        val infants = dto.passengersSecurityInformation.mapNotNull { it.infantPassengerSecurityInformation }
        val allPassengers = dto.passengersSecurityInformation + infants

        return allPassengers.map { passenger ->
            val passengerRequiredFields = passenger.requiredFields.mapNotNull { fieldString ->
                try {
                    // valueOf is case-sensitive and throws IllegalArgumentException for any name
                    // not in the enum; the catch below turns that into a dropped field. A null
                    // string leaves the mapNotNull lambda early through the labelled return, so it
                    // is also skipped.
                    val field = fieldString?.let { SecurityFields.valueOf(it) } ?: return@mapNotNull null
                    // Fields that reach the else branch are still kept, just with a null group.
                    val group = when (field) {
                        SecurityFields.TITLE, SecurityFields.NAME, SecurityFields.SURNAME, SecurityFields.GENDER,
                        SecurityFields.BIRTH_DATE, SecurityFields.CITY_OF_BIRTH, SecurityFields.NATIONALITY,
                        SecurityFields.MUNICIPALITY_CODE, SecurityFields.COMMUNITY_CODE,
                        SecurityFields.LARGE_FAMILY_NUMBER, SecurityFields.RESIDENT_NUMBER -> SecurityFieldsGrouping.PERSONAL_INFO

                        SecurityFields.HOME_COUNTRY -> SecurityFieldsGrouping.HOME_ADDRESS

                        SecurityFields.DESTINATION_COUNTRY, SecurityFields.DESTINATION_ADDRESS,
                        SecurityFields.DESTINATION_CITY, SecurityFields.DESTINATION_STATE,
                        SecurityFields.DESTINATION_ZIP -> SecurityFieldsGrouping.DESTINATION_ADDRESS

                        SecurityFields.VISA -> SecurityFieldsGrouping.VISA_DOCUMENTATION
                        SecurityFields.EMERGENCY_CONTACT_NAME, SecurityFields.EMERGENCY_CONTACT_PHONE -> SecurityFieldsGrouping.EMERGENCY_CONTACT
                        else -> null
                    }
                    // After mapping, the list is sorted by the field's priority, so the order in
                    // the response does not matter.
                    SecurityFieldModel(field, group)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.sortedBy { it.field.priority }

            // Mandatory documents arrive nested in groups and are flattened into one list;
            // optional documents are already flat.
            PassengerSecurityData(
                requiredFields = passengerRequiredFields,
                passengerInfo = passengerInfoToDomain(passenger, infants.contains(passenger)),
                requiredFieldOption = dto.requiredFieldsOptions.map { requiredFieldOptionToDomain(it) },
                mandatoryDocuments = documentsInfoToDomain(
                    passenger.mandatoryDocuments.flatMap { it.documents }, true
                ),
                optionalDocuments = documentsInfoToDomain(passenger.optionalDocuments, false)
            )
        }
    }

    private fun passengerInfoToDomain(dto: SecPassengerInfoDTO, isInfant: Boolean): SecPassengerInfo {
        // adultInChargeOf holds the id of the infant nested under this passenger, so it is null
        // for infants and for adults without one.
        return SecPassengerInfo(
            id = dto.id,
            title = dto.title,
            name = dto.name,
            surname = dto.surname,
            gender = dto.gender,
            birthDate = dto.birthDate?.let { DateExtension.toLocalDate(it) },
            inTransit = dto.inTransit,
            destinationAddress = dto.destinationAddress?.toDomain(),
            homeAddress = dto.homeAddress?.toDomain(),
            emergencyContact = dto.emergencyContact?.toDomain(),
            nationality = dto.nationality?.toDomain(),
            cityOfBirth = dto.cityOfBirth,
            largeFamilyNumber = dto.largeFamilyNumber,
            municipalityCode = dto.municipalityCode,
            communityCode = dto.communityCode,
            documents = dto.documents.map {
                // Issued and expiry dates are copied unchanged, unlike birthDate above, which goes
                // through DateExtension.toLocalDate.
                SecDocumentInfo(
                    type = it.type.toDomain(),
                    number = it.number,
                    issuedDate = it.issuedDate,
                    expiryDate = it.expiryDate,
                    issuerCountry = it.issuerCountry?.toDomain(),
                    issuerCity = it.issuerCity,
                    mrz = it.mrz,
                    ocrVerified = it.ocrVerified
                )
            },
            adultInChargeOf = dto.infantPassengerSecurityInformation?.id,
            isInfant = isInfant
        )
    }

    /**
     * An unrecognised or null field name still yields an option, with a null field, rather than
     * dropping it.
     */
    fun requiredFieldOptionToDomain(dto: SecRequiredFieldOptionDTO) = SecRequiredFieldOption(
        field = dto.field?.let { fieldString ->
            try {
                SecurityFields.valueOf(fieldString)
            } catch (e: IllegalArgumentException) {
                null
            }
        },
        values = dto.values.mapNotNull {
            // Entries that are null or have no code are dropped; a missing description falls back
            // to the code, so code "ES" with no description gives description "ES".
            it?.code?.let { code ->
                SecRequiredFieldOption.SecFieldOptionValue(
                    code = code,
                    description = it?.description ?: code,
                )
            }
        }
    )

    /**
     * The isMandatory flag chooses both the grouping and the default OCR setting for every
     * document in the list.
     */
    private fun documentsInfoToDomain(
        documentTypes: List<SecDocumentInputDTO>,
        isMandatory: Boolean
    ): List<SecDocumentInputModel> = documentTypes.map { document ->
        val group = if (isMandatory) SecurityFieldsGrouping.TRAVEL_DOCUMENTATION else SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION
        SecDocumentInputModel(
            grouping = group,
            type = document.type.toDomain(),
            requiredFields = document.requiredFields.mapNotNull {
                try {
                    // Same parsing rule as for passenger fields: null or unknown names are
                    // discarded before sorting by priority.
                    it?.let { SecurityFields.valueOf(it) }
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.sortedBy { it.priority },
            requiredFieldsOptions = document.requiredFieldsOptions?.mapNotNull { option ->
                option.field?.let {
                    // An option whose field is null or unknown is dropped; if
                    // requiredFieldsOptions itself is null, the result stays null.
                    try {
                        SecurityFields.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }?.let {
                    SecDocumentInputModel.DocumentFieldOption(
                        field = it,
                        values = option.values,
                        minValue = option.minValue,
                        maxValue = option.maxValue
                    )
                }
            },
            ocrObligatory = document.ocr?.let {
                // A missing value and an unknown value both get the same default: OPTIONAL for
                // mandatory documents and DISABLED for optional ones. For example, ocr "XYZ" on an
                // optional document becomes DISABLED.
                try {
                    SecDocumentInputModel.OcrObligatory.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    if (isMandatory) SecDocumentInputModel.OcrObligatory.OPTIONAL
                    else SecDocumentInputModel.OcrObligatory.DISABLED
                }
            } ?: if (isMandatory) SecDocumentInputModel.OcrObligatory.OPTIONAL
            else SecDocumentInputModel.OcrObligatory.DISABLED
        )
    }
}
