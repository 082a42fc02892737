/*
 * Checks a passenger's check-in form against the fields and documents that an
 * AdultSecurityInformation response marks as required, and collects every failure instead of
 * stopping at the first one. validateViewModel is the entry point. It checks personal and address
 * fields, mandatory and optional identity documents, a visa when one is mandatory, and an infant's
 * own data when present, then puts the resulting sets into one RequiredFieldsValidatorResult.
 * Field checks go through isFieldValid and validateBasicInfoFields, and document checks go through
 * validateDocumentFields and isDocumentFieldValid. The injected dateUtils supplies the past and
 * future date tests, and no other state is kept between calls.
 */
package com.quanorex.checkin.validators

import com.quanorex.checkin.ui.requiredFields.viewModels.AddressInfoViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.BasicInfoViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.IdentificationDocumentViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.InfantInfoViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.RequiredInfoViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.ApiDocuments
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.services.trm.responses.entities.OptionalDocuments
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import javax.inject.Inject
import timber.log.Timber

class RequiredFieldsValidator @Inject
constructor(val dateUtils: DateUtils) {

    // An empty set in the result means that part passed. The infant result is null when the form
    // has no infant, and the visa result is null when no visa is mandatory.
    fun validateViewModel(requiredInfoViewModel: RequiredInfoViewModel, adultSecurityInformation: AdultSecurityInformation, isAmerican: Boolean): RequiredFieldsValidatorResult {
        val requiredFields = adultSecurityInformation.requiredFields
        val mandatoryDocuments = adultSecurityInformation.mandatoryDocuments
        val optionalDocuments = adultSecurityInformation.optionalDocuments

        val invalidInputs = validateFields(requiredInfoViewModel, requiredFields, isAmerican)

        // Passing true means a document with no chosen type is reported as an invalid NUM_DOC
        // instead of being skipped.
        val invalidMandatoryDocuments = validateDocumentFields(requiredInfoViewModel.requiredIdentificationDocument, mandatoryDocuments, true)

        val invalidOptionalDocuments = validateDocumentFields(requiredInfoViewModel.optionalIdentificationDocument, optionalDocuments, false)

        var infantResult: RequiredFieldsValidatorResult? = null
        val infantViewModel = requiredInfoViewModel.infantInfo
        // The infant is checked against the infant's own security information, not the adult's
        // required fields.
        if (infantViewModel != null) {
            val infantSecurityInformation = adultSecurityInformation.infantPassengerSecurityInformation
            infantResult = validateInfant(infantViewModel,
                    infantSecurityInformation.requiredFields,
                    infantSecurityInformation.mandatoryDocuments,
                    infantSecurityInformation.optionalDocuments)
        }

        var mandatoryVisaResult: Set<RequiredDocumentField>? = null
        // Skipping this leaves the visa result null, so callers can tell "no visa required" apart
        // from an empty set meaning "visa complete".
        if (mandatoryDocuments.containsVisa()) {
            mandatoryVisaResult = validateVisa(mandatoryDocuments, requiredInfoViewModel.visa)
        }

        return RequiredFieldsValidatorResult(invalidInputs, invalidMandatoryDocuments, mandatoryVisaResult,
                invalidOptionalDocuments, infantResult)
    }

    // With no visa entered, every field of the mandatory visa document counts as invalid. The !!
    // relies on the caller having checked containsVisa first. Otherwise the entered visa is
    // checked like any mandatory document, using its own document type to pick the required
    // fields.
    private fun validateVisa(mandatoryDocuments: MandatoryDocuments, visaIdentificationDocumentViewModel: IdentificationDocumentViewModel?): Set<RequiredDocumentField> {
        val mandatoryDocument = Lists.find(mandatoryDocuments, { mandatoryDocument -> mandatoryDocument.isVisa() })

        return if (visaIdentificationDocumentViewModel == null) {
            mandatoryDocument!!.requiredFields
        } else {
            validateDocumentFields(visaIdentificationDocumentViewModel, mandatoryDocuments, true)
        }
    }

    // Any field outside the three groups, including null, counts as valid, so unknown required
    // fields never block the form.
    protected fun isFieldValid(requiredField: RequiredField?, requiredInfoViewModel: RequiredInfoViewModel, isAmerican: Boolean): Boolean {
        return when (requiredField) {
            RequiredField.GENDER, RequiredField.TITLE, RequiredField.NAME, RequiredField.SURNAME, RequiredField.BIRTH_DATE, RequiredField.NATIONALITY, RequiredField.CITY_OF_BIRTH -> validateBasicInfoFields(requiredField, requiredInfoViewModel.basicInfo)
            RequiredField.DESTINATION_ADDRESS, RequiredField.DESTINATION_CITY, RequiredField.DESTINATION_STATE, RequiredField.DESTINATION_ZIP, RequiredField.DESTINATION_COUNTRY -> validateDestinationAddressFields(requiredField, requiredInfoViewModel.destinationAddress, isAmerican)
            RequiredField.HOME_ADDRESS, RequiredField.HOME_CITY, RequiredField.HOME_STATE, RequiredField.HOME_ZIP, RequiredField.HOME_COUNTRY -> validateHomeAddressFields(requiredField, requiredInfoViewModel.residencyAddress)
            else -> true
        }
    }

    // A missing residency address makes every home field pass.
    private fun validateHomeAddressFields(requiredField: RequiredField?, residencyAddressInfoViewModel: AddressInfoViewModel?): Boolean {
        return if (residencyAddressInfoViewModel == null)
            true
        else
            validateAddressField(requiredField, residencyAddressInfoViewModel)
    }

    // Destination fields always pass for American passengers, for passengers in transit, and when
    // there is no destination address at all.
    private fun validateDestinationAddressFields(requiredField: RequiredField?, addressInfoViewModel: AddressInfoViewModel?, isAmerican: Boolean): Boolean {
        return if (addressInfoViewModel == null || isAmerican || addressInfoViewModel.isInTransit)
            true
        else
            validateAddressField(requiredField, addressInfoViewModel)
    }

    // Text fields must be non-empty, while state and country only need to be non-null. The HOME_
    // and DESTINATION_ cases read the same properties, so the caller decides which address view
    // model is checked.
    private fun validateAddressField(requiredField: RequiredField?, addressInfoViewModel: AddressInfoViewModel): Boolean {
        when (requiredField) {
            RequiredField.DESTINATION_ADDRESS -> if (addressInfoViewModel.address.isNullOrEmpty()) return false
            RequiredField.DESTINATION_CITY -> if (addressInfoViewModel.city.isNullOrEmpty()) return false
            RequiredField.DESTINATION_STATE -> if (addressInfoViewModel.state == null) return false
            RequiredField.DESTINATION_ZIP -> if (addressInfoViewModel.zipCode.isNullOrEmpty()) return false
            RequiredField.DESTINATION_COUNTRY -> if (addressInfoViewModel.country == null) return false
            RequiredField.HOME_ADDRESS -> if (addressInfoViewModel.address.isNullOrEmpty()) return false
            RequiredField.HOME_CITY -> if (addressInfoViewModel.city.isNullOrEmpty()) return false
            RequiredField.HOME_STATE -> if (addressInfoViewModel.state == null) return false
            RequiredField.HOME_ZIP -> if (addressInfoViewModel.zipCode.isNullOrEmpty()) return false
            RequiredField.HOME_COUNTRY -> if (addressInfoViewModel.country == null) return false
            else -> return true
        }
        return true
    }

    // Shared by the adult and infant paths. Each case returns false at the first gap, and anything
    // that passes falls through to true.
    protected fun validateBasicInfoFields(requiredField: RequiredField?, basicInfoViewModel: BasicInfoViewModel): Boolean {
        when (requiredField) {
            RequiredField.GENDER -> if (basicInfoViewModel.gender == null) return false
            RequiredField.TITLE -> if (basicInfoViewModel.title == null) return false
            RequiredField.NAME -> if (basicInfoViewModel.name.isNullOrEmpty()) return false

            // The surname returns directly because its rule depends on nationality as well as on
            // presence.
            RequiredField.SURNAME -> return validateSurname(basicInfoViewModel.surname, basicInfoViewModel.nationality)

            // A birth date that dateUtils does not consider past, such as today or a future date,
            // is invalid.
            RequiredField.BIRTH_DATE -> if (basicInfoViewModel.dateOfBirth == null || !dateUtils.isPast(basicInfoViewModel.dateOfBirth)) return false
            RequiredField.NATIONALITY -> if (basicInfoViewModel.nationality == null) return false
            RequiredField.CITY_OF_BIRTH -> if (basicInfoViewModel.cityOfBirth.isNullOrEmpty()) return false
            else -> return true
        }
        return true
    }

    // A surname must be non-empty, and for Spanish nationals it must also contain a space. For
    // example, "Ruiz" fails for Spain but passes for other nationalities, while "Ruiz Gil" passes
    // for both. A null nationality applies only the non-empty rule.
    fun validateSurname(surname: String?, nationality: Country?): Boolean {
        var isValid = !surname.isNullOrEmpty()
        if (nationality != null && nationality.isSpain) {
            if (isValid) {
                // isValid being true here means surname was found non-empty, so it is non-null.
                isValid = surname!!.contains(" ")
            }
        }
        return isValid
    }


    // The expiry date must be in the future and the issue date in the past, each judged by
    // dateUtils. Fields outside the four cases, and null, pass.
    protected fun isDocumentFieldValid(requiredDocumentField: RequiredDocumentField?, mandatoryIdentificationDocumentViewModel: IdentificationDocumentViewModel): Boolean {
        when (requiredDocumentField) {
            RequiredDocumentField.NUM_DOC -> if (mandatoryIdentificationDocumentViewModel.documentNumber.isNullOrEmpty()) return false
            RequiredDocumentField.EXPIRY_DOC -> if (mandatoryIdentificationDocumentViewModel.expirationDate == null || !dateUtils.isFuture(mandatoryIdentificationDocumentViewModel.expirationDate)) return false
            RequiredDocumentField.ISSUE_DOC -> if (mandatoryIdentificationDocumentViewModel.issueDate == null || !dateUtils.isPast(mandatoryIdentificationDocumentViewModel.issueDate)) return false
            RequiredDocumentField.CNTRY_DOC -> if (mandatoryIdentificationDocumentViewModel.country == null) return false
            else -> return true
        }
        return true
    }

    // Invalid fields are logged by name and gathered in a HashSet, so a field listed twice in
    // requiredFields appears only once.
    protected fun validateFields(requiredInfoViewModel: RequiredInfoViewModel, requiredFields: RequiredFields, isAmerican: Boolean): HashSet<RequiredField> {
        val invalidFields = HashSet<RequiredField>()
        requiredFields.each { requiredField: RequiredField ->
            if (!isFieldValid(requiredField, requiredInfoViewModel, isAmerican)) {
                Timber.i("RequiredFieldsValidator invalid %s", requiredField.name)
                invalidFields.add(requiredField)
            }
        }

        return invalidFields
    }

    // Expects the infant's mandatory and optional document view models to be non-null; the !!
    // throws otherwise. The nested result always has a null infant slot, so infants do not nest
    // further.
    protected fun validateInfant(infantInfoViewModel: InfantInfoViewModel, requiredFields: RequiredFields, mandatoryDocuments: MandatoryDocuments,
                                 optionalDocuments: OptionalDocuments): RequiredFieldsValidatorResult {
        val invalidFields = validateInfantFields(infantInfoViewModel, requiredFields)
        val invalidMandatoryDocuments = validateDocumentFields(infantInfoViewModel.mandatoryIdentificationDocument!!, mandatoryDocuments, true)

        var invalidVisas: Set<RequiredDocumentField>? = null
        if (mandatoryDocuments.containsVisa()) {
            invalidVisas = validateVisa(mandatoryDocuments, infantInfoViewModel.visaIdentificationDocument)
        }

        val invalidOptionalDocuments = validateDocumentFields(infantInfoViewModel.optionalIdentificationDocument!!, optionalDocuments, false)

        return RequiredFieldsValidatorResult(invalidFields, invalidMandatoryDocuments, invalidVisas, invalidOptionalDocuments, null)
    }

    // Only the infant-specific field list is used, and only basic info is checked, so address
    // fields never apply to infants.
    private fun validateInfantFields(infantInfoViewModel: InfantInfoViewModel, requiredFields: RequiredFields): HashSet<RequiredField> {
        val invalidFields = HashSet<RequiredField>()
        requiredFields.requiredFieldsForInfant
                .forEach { requiredField ->
                    if (!validateBasicInfoFields(requiredField, infantInfoViewModel.basicInfo)) {
                        Timber.i("RequiredFieldsValidator invalid %s", requiredField.name)
                        invalidFields.add(requiredField)
                    }
                }

        return invalidFields
    }


    // Returns the document fields that fail. Example: for a mandatory document whose type requires
    // NUM_DOC and EXPIRY_DOC, an empty number and a past expiry give {NUM_DOC, EXPIRY_DOC}. When
    // apiDocuments is empty, nothing is checked, whatever was entered.
    private fun <T : ApiDocument> validateDocumentFields(apiIdentificationDocument: IdentificationDocumentViewModel,
                                                         apiDocuments: ApiDocuments<T>, isMandatory: Boolean): Set<RequiredDocumentField> {
        val invalidFields = HashSet<RequiredDocumentField>()
        if (apiDocuments.isEmpty())
            return invalidFields

        val documentType = apiIdentificationDocument.documentType
        // A type flagged isNone only short-circuits optional documents. For mandatory ones it
        // falls through to the normal lookup below.
        val passportNone = documentType != null && documentType.isNone
        // Optional documents are only checked once a real document type has been chosen
        if (!isMandatory && (passportNone || documentType == null))
            return invalidFields

        // This is only reached for mandatory documents, because optional ones with no type already
        // returned. One NUM_DOC entry then stands for the whole missing document.
        if (documentType == null) {
            invalidFields.add(RequiredDocumentField.NUM_DOC)
            return invalidFields
        }

        // The required fields depend on the chosen document type, so different types can demand
        // different subsets of the four checks.
        apiDocuments.getRequiredFieldsForDocument(documentType).forEach { requiredDocumentField ->
            if (!isDocumentFieldValid(requiredDocumentField, apiIdentificationDocument)) {
                invalidFields.add(requiredDocumentField)
            }
        }

        // The NIF check runs even when NUM_DOC was already flagged, and the set keeps a single
        // NUM_DOC entry.
        if (documentType.isDNI && !NifValidator.validateNif(apiIdentificationDocument.documentNumber)) {
            invalidFields.add(RequiredDocumentField.NUM_DOC)
        }

        return invalidFields
    }
}
