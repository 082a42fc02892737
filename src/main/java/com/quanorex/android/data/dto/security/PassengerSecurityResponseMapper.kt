/*
 * Turns a passenger-security response into one domain spec per passenger. Each value is paired
 * with a mandatory flag, set when the field's code appears in that passenger's requiredFields, and
 * some fields also get option lists from the response-wide requiredFieldsOptions. mapToDomain is
 * the entry point, and mapPassengerInfo builds each spec, calling the address and document helpers
 * and calling itself once per attached infant. Documents come out as templates (flags only, values
 * null) and as up to three picked documents (one non-visa mandatory, one visa, one optional),
 * chosen by matching type codes. The object keeps no state between calls.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.AddressDTO
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.security.PassengerSecurityAddress
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.common.entities.security.PassengerSecurityField
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import java.time.LocalDate

/**
 * Stateless, so its functions can be called from any thread and in any order; each call builds
 * fresh domain objects.
 */
object PassengerSecurityResponseMapper {

    /**
     * Output order follows passengersSecurityInformation, and an empty list gives an empty result.
     * Every passenger, infants included, reads the same response-wide option list.
     */
    fun mapToDomain(passengerSecurityDTO: PassengerSecurityDTO.Response): List<PassengerSecurityInfoSpec> {
        // Each passenger is mapped on its own, so nothing from one passenger (flags, documents)
        // affects another.
        return passengerSecurityDTO.passengersSecurityInformation.map {
            mapPassengerInfo(it, passengerSecurityDTO.requiredFieldsOptions)
        }
    }

    /**
     * Missing strings become "" so those values are never null, while birthDate and nationality
     * stay null when absent. If the infant has its own infantPassengerSecurityInformation, the
     * recursion continues down that chain.
     */
    private fun mapPassengerInfo(
        passenger: PassengerSecurityDTO.Response.PassengerInfo,
        requiredFieldsOptions: List<PassengerSecurityDTO.Response.RequiredFieldOption>,

        ): PassengerSecurityInfoSpec {
        // TITLE and GENDER options use each value's code. MUNICIPALITY_CODE and COMMUNITY_CODE put
        // descriptions in valueOptions and codes in valueOptionsAlternative, both mapped from the
        // same values list, so index i in one matches index i in the other. lastSurname is
        // mandatory only when both SURNAME and MUNICIPALITY_CODE are required: with ["SURNAME"]
        // alone, surname is mandatory and lastSurname is not. Both emergency phone parts share the
        // EMERGENCY_CONTACT_PHONE flag. LocalDate.parse on birthDate expects ISO yyyy-MM-dd and
        // throws DateTimeParseException otherwise, which aborts the whole mapToDomain call.
        return PassengerSecurityInfoSpec(
            passengerId = passenger.id ?: "",
            title = PassengerSecurityField(
                value = passenger.title.orEmpty(),
                mandatory = passenger.requiredFields.contains("TITLE"),
                valueOptions = requiredFieldsOptions
                    .find { it.field == "TITLE" }?.values?.map { it.code ?: "" }
            ),
            name = PassengerSecurityField(
                value = passenger.name.orEmpty(),
                mandatory = passenger.requiredFields.contains("NAME"),
            ),
            surname = PassengerSecurityField(
                value = passenger.surname.orEmpty(),
                mandatory = passenger.requiredFields.contains("SURNAME"),
            ),
            // The response carries no second surname, so the field starts empty instead of
            // repeating the first surname.
            lastSurname = PassengerSecurityField(
                value = "",
                mandatory = passenger.requiredFields.contains("SURNAME")
                        && passenger.requiredFields.contains("MUNICIPALITY_CODE"),
            ),
            gender = PassengerSecurityField(
                value = passenger.gender.orEmpty(),
                mandatory = passenger.requiredFields.contains("GENDER"),
                valueOptions = requiredFieldsOptions
                    .find { it.field == "GENDER" }?.values?.map { it.code ?: "" }
            ),
            birthDate = PassengerSecurityField(
                value = passenger.birthDate?.let { LocalDate.parse(it) },
                mandatory = passenger.requiredFields.contains("BIRTH_DATE"),
            ) as PassengerSecurityField<LocalDate>,
            destinationAddress = mapAddress(
                passenger.destinationAddress,
                passenger.requiredFields, "DESTINATION"
            ),
            homeAddress = mapAddress(
                passenger.homeAddress,
                passenger.requiredFields, "HOME"
            ),
            emergencyContactName = PassengerSecurityField(
                value = passenger.emergencyContact?.name.orEmpty(),
                mandatory = passenger.requiredFields.contains("EMERGENCY_CONTACT_NAME"),
            ),
            emergencyContactPhonePrefix = PassengerSecurityField(
                value = passenger.emergencyContact?.phone?.countryCode?.code.orEmpty(),
                mandatory = passenger.requiredFields.contains("EMERGENCY_CONTACT_PHONE"),
            ),
            emergencyContactPhone = PassengerSecurityField(
                value = passenger.emergencyContact?.phone?.number.orEmpty(),
                mandatory = passenger.requiredFields.contains("EMERGENCY_CONTACT_PHONE"),
            ),
            nationality = PassengerSecurityField(
                value = passenger.nationality?.toDomain(),
                mandatory = passenger.requiredFields.contains("NATIONALITY"),
            ) as PassengerSecurityField<Country>,
            birthCity = PassengerSecurityField(
                value = passenger.cityOfBirth.orEmpty(),
                mandatory = passenger.requiredFields.contains("CITY_OF_BIRTH"),
            ),
            largeFamilyNumber = PassengerSecurityField(
                value = passenger.largeFamilyNumber.orEmpty(),
                mandatory = passenger.requiredFields.contains("LARGE_FAMILY_NUMBER"),
            ),
            municipalityCode = PassengerSecurityField(
                value = passenger.municipalityCode.orEmpty(),
                mandatory = passenger.requiredFields.contains("MUNICIPALITY_CODE"),
                valueOptions = requiredFieldsOptions
                    .find { it.field == "MUNICIPALITY_CODE" }?.values?.map { it.description ?: "" },
                valueOptionsAlternative = requiredFieldsOptions
                    .find { it.field == "MUNICIPALITY_CODE" }?.values?.map { it.code ?: "" }
            ),
            communityCode = PassengerSecurityField(
                value = passenger.communityCode.orEmpty(),
                mandatory = passenger.requiredFields.contains("COMMUNITY_CODE"),
                valueOptions = requiredFieldsOptions
                    .find { it.field == "COMMUNITY_CODE" }?.values?.map { it.description ?: "" },
                valueOptionsAlternative = requiredFieldsOptions
                    .find { it.field == "COMMUNITY_CODE" }?.values?.map { it.code ?: "" }
            ),
            mandatoryDocumentTemplates = mapDocumentTemplates(
                passenger.mandatoryDocuments.flatMap { it.documents }
            ),
            optionalDocumentTemplates = mapDocumentTemplates(
                passenger.optionalDocuments
            ),
            mandatoryDocument = mapMandatoryDocument(
                passengerDocuments = passenger.documents,
                mandatoryDocuments = passenger.mandatoryDocuments,
            ),
            visaDocument = mapVisaDocument(
                passengerDocuments = passenger.documents,
                mandatoryDocuments = passenger.mandatoryDocuments,
            ),
            optionalDocument = mapOptionalDocument(
                passengerDocuments = passenger.documents,
                optionalDocuments = passenger.optionalDocuments,
            ),
            infant = passenger
                .infantPassengerSecurityInformation
                ?.let { mapPassengerInfo(it, requiredFieldsOptions) },
        )
    }

    /**
     * The prefix builds the five required-field keys. "HOME" checks HOME_ADDRESS, HOME_CITY,
     * HOME_STATE, HOME_ZIP and HOME_COUNTRY, and "DESTINATION" checks the same suffixes. A null
     * address still yields a full PassengerSecurityAddress, with empty strings, null state and
     * country, and flags computed as usual.
     */
    private fun mapAddress(
        address: AddressDTO?,
        requiredFields: List<String>,
        requiredFieldPrefix: String
    ): PassengerSecurityAddress {
        return PassengerSecurityAddress(
            address = PassengerSecurityField(
                value = address?.address.orEmpty(),
                mandatory = requiredFields.contains("${requiredFieldPrefix}_ADDRESS"),
            ),
            city = PassengerSecurityField(
                value = address?.city.orEmpty(),
                mandatory = requiredFields.contains("${requiredFieldPrefix}_CITY"),
            ),
            state = PassengerSecurityField(
                value = address?.state?.let { State(it, "") },
                mandatory = requiredFields.contains("${requiredFieldPrefix}_STATE"),
            ) as PassengerSecurityField<State>,
            zipCode = PassengerSecurityField(
                value = address?.zipCode.orEmpty(),
                mandatory = requiredFields.contains("${requiredFieldPrefix}_ZIP"),
            ),
            country = PassengerSecurityField(
                value = address?.country?.toDomain(),
                mandatory = requiredFields.contains("${requiredFieldPrefix}_COUNTRY"),
            ) as PassengerSecurityField<Country>,
        )
    }

    /**
     * Builds one blank template per spec, in spec order; every value is null and only the
     * mandatory flags and birth-date bounds carry data. Mandatory templates arrive already
     * flattened from their groups, and optional templates come straight from the optional list.
     */
    private fun mapDocumentTemplates(
        documentsSpecsDTO: List<PassengerSecurityDTO.Response.DocumentSpec>
    ): List<PassengerSecurityDocumentSpec> {
        // Birth-date bounds are read only when the first requiredFieldsOptions entry is named
        // BIRTH_DATE. If options are [NATIONALITY, BIRTH_DATE], both bounds stay null even though
        // a BIRTH_DATE entry exists.
        return documentsSpecsDTO.map { documentSpec ->
            PassengerSecurityDocumentSpec(
                type = documentSpec.type.toDomain(),
                issuedDate = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("ISSUE_DOC")
                ),
                expiryDate = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("EXPIRY_DOC")
                ),
                number = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("NUM_DOC")
                ),
                issuerCountry = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("CNTRY_DOC")
                ),
                issuerCity = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("CITY_DOC")
                ),
                birthDate = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("BIRTH_DATE"),
                    maxValue = if (documentSpec.requiredFieldsOptions?.firstOrNull()?.field == "BIRTH_DATE")
                        documentSpec.requiredFieldsOptions?.firstOrNull()?.maxValue?.let {
                            // The bound strings go through LocalDate.parse, so a non-ISO value
                            // throws and stops the whole mapping instead of leaving that bound
                            // null.
                            LocalDate.parse(it)
                        } else null,
                    minValue = if (documentSpec.requiredFieldsOptions?.firstOrNull()?.field == "BIRTH_DATE")
                        documentSpec.requiredFieldsOptions?.firstOrNull()?.minValue?.let {
                            // minValue follows the same rule on its own, so an entry with only
                            // maxValue set gives a top bound and a null bottom bound.
                            LocalDate.parse(it)
                        } else null,
                ),
                residentNum = PassengerSecurityField(
                    value = null,
                    mandatory = documentSpec.requiredFields.contains("RESIDENT_NUMBER")
                ),
            )
        }
    }

    /**
     * Returns null when there are no mandatory specs or every one is VISA. Otherwise it always
     * returns a spec: when no passenger document matches, the type is None and, since documentSpec
     * is null, every `== true` check gives false, so nothing is mandatory.
     */
    private fun mapMandatoryDocument(
        passengerDocuments: List<PassengerSecurityDTO.Response.Document>,
        mandatoryDocuments: List<PassengerSecurityDTO.Response.DocumentSpecGroup>,
    ): PassengerSecurityDocumentSpec? {
        // Groups are flattened, so which group a spec came from plays no part in the choice.
        val documentsSpecs = mandatoryDocuments.flatMap { it.documents }
        val documentSpecType = documentsSpecs.map { it.type }
        // VISA is left out here because mapVisaDocument handles it, so a visa is never picked as
        // the main mandatory document.
        val mandatoryTypes = documentSpecType.filter { it.code != "VISA" }
        // Passenger-document order decides the choice. With specs [PASSPORT, VISA] and documents
        // [VISA, ID_CARD, PASSPORT], VISA is skipped, ID_CARD matches nothing and PASSPORT is
        // picked.
        val passengerDocument = passengerDocuments
            .firstOrNull { passengerDocument ->
                mandatoryTypes.any { it.code == passengerDocument.type.code }
            }
        // This check runs after the lookup above; the lookup has no side effects, so the order
        // changes only the work done.
        if (documentsSpecs.isEmpty() || mandatoryTypes.isEmpty()) return null
        // The spec is looked up by the chosen document's type code. If several specs share that
        // code, the first one in the flattened list supplies the flags.
        val documentSpec = documentsSpecs.find { it.type.code == passengerDocument?.type?.code }
        // Only issuedDate, expiryDate, number and issuerCountry copy values from the passenger
        // document; issuerCity, birthDate and residentNum always start null. Unlike the templates,
        // the birth-date bounds here come from the first requiredFieldsOptions entry whatever its
        // field name.
        return PassengerSecurityDocumentSpec(
            type = passengerDocument?.type?.toDomain() ?: PassengerSecurityDocumentSpec.DocumentType.None,
            issuedDate = PassengerSecurityField(
                mandatory = documentSpec?.requiredFields?.contains("ISSUE_DOC") == true,
                value = passengerDocument?.issuedDate
            ),
            expiryDate = PassengerSecurityField(
                mandatory = documentSpec?.requiredFields?.contains("EXPIRY_DOC") == true,
                value = passengerDocument?.expiryDate
            ),
            number = PassengerSecurityField(
                mandatory = documentSpec?.requiredFields?.contains("NUM_DOC") == true,
                value = passengerDocument?.number
            ),
            issuerCountry = PassengerSecurityField(
                mandatory = documentSpec?.requiredFields?.contains("CNTRY_DOC") == true,
                value =  passengerDocument?.issuerCountry?.toDomain()
            ),
            issuerCity = PassengerSecurityField(
                value = null,
                mandatory = documentSpec?.requiredFields?.contains("CITY_DOC") == true,
            ),
            birthDate = PassengerSecurityField(
                value = null,
                mandatory = documentSpec?.requiredFields?.contains("BIRTH_DATE") == true,
                maxValue = documentSpec?.requiredFieldsOptions?.firstOrNull()
                    ?.maxValue
                    ?.let { LocalDate.parse(it) },
                minValue = documentSpec?.requiredFieldsOptions?.firstOrNull()
                    ?.minValue
                    ?.let { LocalDate.parse(it) },
            ),
            residentNum = PassengerSecurityField(
                value = null,
                mandatory = documentSpec?.requiredFields?.contains("RESIDENT_NUMBER") == true
            ),
        )
    }

    /**
     * Returns null only when no mandatory spec has type VISA. A required visa the passenger has
     * not supplied still gives a spec with null values and the spec's flags, and the type comes
     * from the spec rather than the document.
     */
    private fun mapVisaDocument(
        passengerDocuments: List<PassengerSecurityDTO.Response.Document>,
        mandatoryDocuments: List<PassengerSecurityDTO.Response.DocumentSpecGroup>,
    ): PassengerSecurityDocumentSpec? {
        // The first VISA document in passenger order wins; any later visas are ignored.
        val visaDocument = passengerDocuments.find { it.type.code == "VISA" }
        // Like mapMandatoryDocument, this searches all groups flattened, and the first VISA spec
        // supplies the flags and bounds.
        val visaDocumentSpec = mandatoryDocuments.flatMap { it.documents }
            .find { it.type.code == "VISA" } ?: return null
        // Values are copied for the same four fields as the mandatory document, and the birth-date
        // bounds again come from the first option entry without checking its field name.
        return PassengerSecurityDocumentSpec(
            type = visaDocumentSpec.type.toDomain(),
            issuedDate = PassengerSecurityField(
                mandatory = visaDocumentSpec.requiredFields.contains("ISSUE_DOC"),
                value = visaDocument?.issuedDate
            ),
            expiryDate = PassengerSecurityField(
                mandatory = visaDocumentSpec.requiredFields.contains("EXPIRY_DOC"),
                value = visaDocument?.expiryDate
            ),
            number = PassengerSecurityField(
                mandatory = visaDocumentSpec.requiredFields.contains("NUM_DOC"),
                value = visaDocument?.number
            ),
            issuerCountry = PassengerSecurityField(
                mandatory = visaDocumentSpec.requiredFields.contains("CNTRY_DOC"),
                value = visaDocument?.issuerCountry?.toDomain()
            ),
            issuerCity = PassengerSecurityField(
                value = null,
                mandatory = visaDocumentSpec.requiredFields.contains("CITY_DOC"),
            ),
            birthDate = PassengerSecurityField(
                value = null,
                mandatory = visaDocumentSpec.requiredFields.contains("BIRTH_DATE"),
                maxValue = visaDocumentSpec.requiredFieldsOptions?.firstOrNull()
                    ?.maxValue
                    ?.let { LocalDate.parse(it) },
                minValue = visaDocumentSpec.requiredFieldsOptions?.firstOrNull()
                    ?.minValue
                    ?.let { LocalDate.parse(it) },
            ),
            residentNum = PassengerSecurityField(
                value = null,
                mandatory = visaDocumentSpec.requiredFields.contains("RESIDENT_NUMBER")
            ),
        )
    }

    /**
     * Only the document type is carried over. Every value is null and nothing is mandatory, and
     * the requiredFields of optional specs are not read here. A document whose type is both a
     * mandatory and an optional spec can be picked by both mapMandatoryDocument and this function.
     */
    private fun mapOptionalDocument(
        passengerDocuments: List<PassengerSecurityDTO.Response.Document>,
        optionalDocuments: List<PassengerSecurityDTO.Response.DocumentSpec>,
    ): PassengerSecurityDocumentSpec? {
        // Only the type codes matter for the match; the rest of each optional spec is ignored.
        val documentSpecType = optionalDocuments.map { it.type }
        // The first passenger document whose code matches any optional spec is picked; with no
        // match, or an empty optional list, the result is null.
        val passengerDocument = passengerDocuments
            .firstOrNull { passengerDocument -> documentSpecType.any { it.code == passengerDocument.type.code } }
            ?: return null
        // The type comes from the passenger document, not the spec, unlike in mapVisaDocument.
        return PassengerSecurityDocumentSpec(
            type = passengerDocument.type.toDomain(),
            issuedDate = PassengerSecurityField(value = null, mandatory = false),
            expiryDate = PassengerSecurityField(value = null, mandatory = false),
            number = PassengerSecurityField(value = null, mandatory = false),
            issuerCountry = PassengerSecurityField(value = null, mandatory = false),
            issuerCity = PassengerSecurityField(value = null, mandatory = false),
            birthDate = PassengerSecurityField(value = null, mandatory = false),
            residentNum = PassengerSecurityField(value = null, mandatory = false),
        )
    }
}
