/*
 * Converts travel-document data between network DTOs and domain models, with no shared state, so
 * each call depends only on its arguments. One path matches a single document against type
 * descriptors and fills only its ID, number, expiry, country code and resolved type, leaving
 * personal fields blank. Another maps a list of saved documents, resolving countries against a
 * supplied list and replacing unrecognised enum text with NONE. A third flattens a save request
 * into the string-based request DTO.
 */
package com.quanorex.android.user_data.dto.traveldocuments

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel
import com.quanorex.android.domain.user.traveldocuments.entities.MyTravelDocExpireStatus
import com.quanorex.android.domain.user.traveldocuments.entities.MyTravelDocType
import com.quanorex.android.domain.user.traveldocuments.entities.SaveMyTravelDocumentRequest
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import java.time.LocalDate

object TravelDocumentMapper {
    /**
     * Returns null when no descriptor's documentType equals the DTO's typeCode, so callers can
     * drop unmatched documents; if several descriptors share that code, the first one in the list
     * wins.
     */
    fun mapTravelDocumentsToModel(
        document: TravelDocumentDTO,
        documentsTypes: List<DocumentTypeFieldModel>
    ): TravelDocumentModel? {
        val docType =
            documentsTypes.firstOrNull {
                it.documentType == document.typeCode
            }

        if (docType != null) {
            // Personal fields get empty or NONE placeholders, and a missing expiry date becomes
            // today's date, so this path never yields a null expiry.
            return TravelDocumentModel(
                id = document.id.orEmpty(),
                frequentCompanionId = null,
                name = "",
                surnames = "",
                birthDate = null,
                gender = Gender.NONE,
                nationality = Country(""),
                documentType = MyTravelDocType.NONE,
                expireStatus = MyTravelDocExpireStatus.NONE,
                docCountry = Country(""),
                docNumber = document.number.orEmpty(),
                expiryDate = document.expiryDate ?: LocalDate.now(),
                ocrUsed = false,
                isComplete = false,
                countryCode = document.countryCode,
                typeCode = docType.secDocumentType
            )
        }
        return null
    }

    /**
     * Dates are sent as their toString text, gender and document type as enum constant names, and
     * countries by code, so renaming an enum constant changes the value sent.
     */
    fun mapRequestToRequestDTO(
        request: SaveMyTravelDocumentRequest
    ): TravelDocumentRequestDTO =
        TravelDocumentRequestDTO(
            belongs_to_user = request.belongsToUser,
            name = request.name,
            surnames = request.surnames,
            birthdate = request.birthdate.toString(),
            gender = request.gender.name,
            nationality = request.nationality.code,
            document_type = request.documentType.name,
            document_number = request.documentNumber,
            expiry_date = request.expiryDate.toString(),
            country = request.country.code,
            ocr_used = request.ocrUsed
        )

    /**
     * Each country field is looked up by code in the supplied list; an unmatched code yields a
     * Country built from the raw code, and a null code yields Country(""). countryCode is always
     * null and typeCode always the None type here.
     */
    fun mapListOfMyTravelDocDtoToModel(
        dto: List<MyTravelDocumentDTO>,
        countries: List<Country>
    ): List<TravelDocumentModel> =
        dto.map {
            // The DateExtension scope supplies toLocalDate for the birth and expiry dates.
            with(DateExtension) {
                TravelDocumentModel(
                    id = it.id.orEmpty(),
                    frequentCompanionId = it.associateId,
                    name = it.name.orEmpty(),
                    surnames = it.surnames.orEmpty(),
                    birthDate = toLocalDate(it.birthdate),
                    gender = Gender.valueFromPersonalInfo(it.gender),
                    nationality =
                        countries.find { item -> item.code == it.nationality }
                            ?: Country(it.nationality.orEmpty()),
                    // Unknown enum names fall back to NONE
                    documentType =
                        it.documentType?.let { type ->
                            try {
                                // valueOf needs an exact, case-sensitive constant name; any other
                                // text throws IllegalArgumentException, which is caught, and a
                                // null type goes straight to NONE.
                                MyTravelDocType.valueOf(type)
                            } catch (exception: IllegalArgumentException) {
                                MyTravelDocType.NONE
                            }
                        } ?: MyTravelDocType.NONE,
                    expireStatus =
                        it.expiryStatus?.let { status ->
                            try {
                                // Same rule as the document type: unknown or null status text
                                // becomes NONE instead of failing the whole list.
                                MyTravelDocExpireStatus.valueOf(status)
                            } catch (exception: IllegalArgumentException) {
                                MyTravelDocExpireStatus.NONE
                            }
                        } ?: MyTravelDocExpireStatus.NONE,
                    docCountry =
                        countries.find { country -> country.code == it.country }
                            ?: Country(it.country.orEmpty()),
                    docNumber = it.documentNumber.orEmpty(),
                    expiryDate = toLocalDate(it.expiryDate),
                    ocrUsed = it.ocrUsed ?: false,
                    isComplete = it.isComplete ?: false,
                    countryCode = null,
                    typeCode =
                        SecDocumentType(
                            SecDocumentType.None.code,
                            SecDocumentType.None.description
                        )
                )
            }
        }
}
