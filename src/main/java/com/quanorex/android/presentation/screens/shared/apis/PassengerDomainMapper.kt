/*
 * Turns a passenger's filled-in security form state into domain request objects: a
 * PassengerSecurityInfo and, optionally, a separate emergency contact model.
 * createPassengerInfoFromState is the entry point. It splits the form inputs by grouping, builds
 * up to three documents with createDocFrom, and assembles the final object in
 * buildSecurityRequest, which builds the two addresses with createAddressFrom. Most personal
 * fields take the form value first and fall back to the stored passenger info. Countries, states
 * and phone codes are found by comparing their description text with the value shown in the form.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocument
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

import javax.inject.Inject

/**
 * LocalizationUtils is needed only to turn the localized gender labels from the form back into
 * fixed gender codes.
 */
class PassengerDomainMapper @Inject constructor(private val localizationUtils: LocalizationUtils) {
    /**
     * These keys are matched as substrings of input ids in createAddressFrom. Because of that, the
     * first input in the group whose id contains a key is the one used.
     */
    companion object {
        private const val COUNTRY = "COUNTRY"
        private const val CITY = "CITY"
        private const val ZIP = "ZIP"
        private const val ADDRESS = "ADDRESS"
        private const val STATE = "STATE"
    }

    /**
     * Returns null when the passenger has no securityData. Otherwise it returns the security info
     * paired with the contact model, and the contact model is null unless
     * returnEmergencyContactRequest is set.
     */
    fun createPassengerInfoFromState(params: PassengerInfoStateParams): Pair<PassengerSecurityInfo, PassengersContactInfoModel?>? {
        val passengerSecurityData = params.passengerData.securityData ?: return null

        // When the flag is set, the emergency contact goes into its own model, and
        // buildSecurityRequest leaves its emergency fields null. This way the contact is carried
        // in only one of the two results.
        val contactInfoModel = if (params.returnEmergencyContactRequest) {
            buildEmergencyRequest(passengerSecurityData, params)
        } else {
            null
        }
        val formModels = params.passengerData.formModel
        // Travel documentation inputs are kept even when their value is empty. As a result, any
        // input in this group yields a document.
        val passengerDocumentFormInputs = formModels.filter { input ->
            input.grouping == SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group
        }
        val document = createDocFrom(
            passengerSecurityData,
            passengerDocumentFormInputs,
            params.countries
        )

        // Optional documentation inputs with empty values are dropped. If the user left them all
        // blank, the list is empty and createDocFrom returns null, so no extra document is sent.
        val passengerOtherDocumentFormInputs = formModels.filter { input ->
            input.grouping == SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group && input.value.isNotEmpty()
        }
        val otherDocument = createDocFrom(
            passengerSecurityData,
            passengerOtherDocumentFormInputs,
            params.countries
        )

        // Visa inputs are filtered like the travel ones, with no check for empty values.
        val passengerVisaFormInputs = formModels.filter { input ->
            input.grouping == SecurityFieldsGrouping.VISA_DOCUMENTATION.group
        }
        val visaDocument = createDocFrom(
            passengerSecurityData,
            passengerVisaFormInputs,
            params.countries
        )

        // listOfNotNull drops the documents whose input groups were empty. For example, a form
        // with only travel documentation inputs gives a list of one document.
        return buildSecurityRequest(
            passengerSecurityData,
            formModels,
            listOfNotNull(document, otherDocument, visaDocument),
            params
        ) to contactInfoModel
    }

    private fun buildEmergencyRequest(
        passengerSecurityData: PassengerSecurityData,
        params: PassengerInfoStateParams
    ): PassengersContactInfoModel {
        // The phone code is the entry whose description equals the phone-code value in the form.
        // It is null when there is no emergency form or no entry matches.
        val phoneCode = params.phoneCodes.firstOrNull {
            it.description == params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_PHONE_CODE.fieldName)
        }
        // The form value wins. The stored emergency contact is used only when the form is missing
        // or the field lookup gives null.
        val emergencyName = params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_NAME.fieldName) ?: passengerSecurityData.passengerInfo.emergencyContact?.name
        val countryCode = phoneCode?.countryCode ?: passengerSecurityData.passengerInfo.emergencyContact?.phone?.countryCode
        val phoneNumber = params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName) ?: passengerSecurityData.passengerInfo.emergencyContact?.phone?.number
        // Prefix the number with the selected phone code when one is available
        val phoneNumberWithPrefix = if (phoneNumber != null) {
            // A selected code is prepended by string concatenation. For example, code "+1" and
            // number "5550100" give "+15550100". Without a code, the bare number is kept.
            phoneCode?.code?.plus(phoneNumber) ?: phoneNumber
        } else {
            passengerSecurityData.passengerInfo.emergencyContact?.phone?.number
        }

        // Builds a one-entry list for this passenger, and missing values become empty strings. The
        // phone field holds the prefixed number, while phoneDetails.number keeps the unprefixed
        // one when it is known.
        return PassengersContactInfoModel(
            listOf(
                PassengersContactInfoModel.ContactInfoModel(
                    passengerId = passengerSecurityData.passengerInfo.id.orEmpty(),
                    emergencyContactInfo = PassengersContactInfoModel.ContactInfoModel.EmergencyContactInfoModel(
                        name = emergencyName.orEmpty(),
                        phone = phoneNumberWithPrefix.orEmpty(),
                        countryCode = countryCode.orEmpty(),
                        phoneDetails = PassengersContactInfoModel.ContactInfoModel.PhoneDetails(
                            countryCode = countryCode.orEmpty(),
                            number = phoneNumber ?: phoneNumberWithPrefix.orEmpty()
                        )
                    )
                )
            )
        )
    }

    private fun buildSecurityRequest(
        passengerSecurityData: PassengerSecurityData,
        formModels: List<FormInputModel>,
        documents: List<PassengerSecurityDocument>,
        params: PassengerInfoStateParams
    ): PassengerSecurityInfo {
        // Uses the same phone-code lookup as buildEmergencyRequest, so both results agree on the
        // country code.
        val phoneCode = params.phoneCodes.firstOrNull {
            it.description == params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_PHONE_CODE.fieldName)
        }
        // All three emergency values are nulled when the contact is requested as a separate model.
        val emergencyName = if (params.returnEmergencyContactRequest) {
            null
        } else {
            params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_NAME.fieldName) ?: passengerSecurityData.passengerInfo.emergencyContact?.name
        }
        val countryCode = if (params.returnEmergencyContactRequest) {
            null
        } else {
            phoneCode?.countryCode ?: passengerSecurityData.passengerInfo.emergencyContact?.phone?.countryCode
        }
        val phoneNumber = if (params.returnEmergencyContactRequest) {
            null
        } else {
            params.emergencyContactForm?.getValueOf(SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName) ?: passengerSecurityData.passengerInfo.emergencyContact?.phone?.number
        }

        // Each personal field prefers the form value and falls back to the stored passenger info
        // when the form lookup gives null.
        return PassengerSecurityInfo(
            passengerId = passengerSecurityData.passengerInfo.id.orEmpty(),
            title = formModels.getValueOf(SecurityFields.TITLE.fieldName) ?: passengerSecurityData.passengerInfo.title,
            name = formModels.getValueOf(SecurityFields.NAME.fieldName) ?: passengerSecurityData.passengerInfo.name,
            surname = formModels.getValueOf(SecurityFields.SURNAME.fieldName) ?: passengerSecurityData.passengerInfo.surname,
            gender = when (formModels.getValueOf(SecurityFields.GENDER.fieldName)) {
                // The form holds the label shown to the user, so it is compared with the localized
                // male and female strings to get the fixed code. Any other label gives null, and
                // the stored gender is used.
                localizationUtils.get(R.string.option_male) -> "MALE"
                localizationUtils.get(R.string.option_female) -> "FEMALE"
                else -> null
            } ?: passengerSecurityData.passengerInfo.gender,
            birthDate = (formModels.getInputModelOf(SecurityFields.BIRTH_DATE.fieldName) as? FormInputModel.InputCustomPickerModel.Date)?.selectedLocalDate
                ?: passengerSecurityData.passengerInfo.birthDate,
            emergencyContactName = emergencyName,
            emergencyContactCountryCode = countryCode,
            emergencyContactPhone = phoneNumber,
            nationality = params.countries.firstOrNull {
                // Nationality is matched by country description. An unknown or missing value falls
                // back to the stored nationality.
                it.description == formModels.getValueOf(SecurityFields.NATIONALITY.fieldName)
            } ?: passengerSecurityData.passengerInfo.nationality,
            birthCity = formModels.getValueOf(SecurityFields.CITY_OF_BIRTH.fieldName) ?: passengerSecurityData.passengerInfo.cityOfBirth,
            destinationAddress = createAddressFrom(
                formModel = formModels.filter { input ->
                    input.grouping == SecurityFieldsGrouping.DESTINATION_ADDRESS.group
                },
                params.countries,
                params.countryStates
            ) ?: passengerSecurityData.passengerInfo.destinationAddress,
            homeAddress = createAddressFrom(
                formModel = formModels.filter { input ->
                    input.grouping == SecurityFieldsGrouping.HOME_ADDRESS.group
                },
                params.countries,
                params.countryStates
            ) ?: passengerSecurityData.passengerInfo.homeAddress,
            documents = documents,
            infantSecurityInfo = null
        )
    }

    /**
     * Builds an address from one address group. An empty group returns null, so the caller falls
     * back to the stored address. A non-empty group always yields an Address, even if every field
     * in it is null.
     */
    private fun createAddressFrom(
        formModel: List<FormInputModel>,
        countries: List<Country>,
        countryStates: List<Pair<String, List<State>>>,
    ): Address? {
        if (formModel.isEmpty()) return null

        // The country is the one whose description equals the value of the first input whose id
        // contains the COUNTRY key.
        val selectedCountry = countries.firstOrNull { it.description == formModel.firstOrNull { inputModel -> inputModel.id.contains(COUNTRY) }?.value }
        // The states list is chosen by the selected country's code, and the state is then matched
        // by description. If no country matched, the code is null and no pair's key equals it, so
        // the state is null.
        val selectedState = countryStates.firstOrNull { it.first == selectedCountry?.code }?.second?.firstOrNull { it.description == formModel.firstOrNull { input -> input.id.contains(STATE) }?.value }

        return Address(
            address = formModel.firstOrNull { inputModel -> inputModel.id.contains(ADDRESS) }?.value,
            city = formModel.firstOrNull { inputModel -> inputModel.id.contains(CITY) }?.value,
            state = selectedState,
            zipCode = formModel.firstOrNull { inputModel -> inputModel.id.contains(ZIP) }?.value,
            country = selectedCountry
        )
    }

    /**
     * Builds one security document from the inputs of a single document group, and returns null
     * when the group is empty.
     */
    private fun createDocFrom(
        passengerSecurityData: PassengerSecurityData,
        formModel: List<FormInputModel>,
        countries: List<Country>
    ): PassengerSecurityDocument? {
        if (formModel.isEmpty()) return null

        // The document picker is the input whose id is either the document type or the visa field.
        // If that input is not a Document picker, the safe cast yields null.
        val documentName = formModel
            .firstOrNull { it.id == SecurityFields.DOC_TYPE.fieldName || it.id == SecurityFields.VISA.fieldName }
            ?.let { it as? FormInputModel.InputCustomPickerModel.Document }
        // Joins the mandatory and then the optional document types into one list, so that the
        // selected code can be looked up in either.
        val documentTypes = listOfNotNull(
            passengerSecurityData.mandatoryDocuments.map { it.type },
            passengerSecurityData.optionalDocuments.map { it.type }
        ).flatten()

        // Number, dates, issuer country and city come only from the form, with no fallback to
        // stored data. birthDate and residentNum are always null. Only the OCR-capable picker
        // types carry mrz and ocrVerified. A CommonDocument or a missing picker gives a null mrz
        // and an ocrVerified of false.
        return PassengerSecurityDocument(
            type = documentTypes.firstOrNull {
                // The picker's selected item id is compared with the type codes. If nothing
                // matches, the type still gets built, with an empty code and an empty description.
                it.code == documentName?.selectedItem?.id
            }.let { documentType ->
                PassengerSecurityDocumentSpec.DocumentType(
                    code = documentType?.code.orEmpty(),
                    description = documentType?.description.orEmpty()
                )
            },
            number = formModel.getValueOf(SecurityFields.NUM_DOC.fieldName),
            issuedDate = (formModel.getInputModelOf(SecurityFields.ISSUE_DOC.fieldName) as? FormInputModel.InputCustomPickerModel.Date)?.selectedLocalDate,
            expiryDate = (formModel.getInputModelOf(SecurityFields.EXPIRY_DOC.fieldName) as? FormInputModel.InputCustomPickerModel.Date)?.selectedLocalDate,
            issuerCountry = countries.firstOrNull { it.description == formModel.getValueOf(SecurityFields.CNTRY_DOC.fieldName) },
            issuerCity = formModel.getValueOf(SecurityFields.CITY_DOC.fieldName),
            birthDate = null,
            residentNum = null,
            mrz = when (documentName) {
                is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> documentName.mrz
                is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> documentName.mrz
                is FormInputModel.InputCustomPickerModel.Document.CommonDocument, null -> null
            },
            ocrVerified = when (documentName) {
                is FormInputModel.InputCustomPickerModel.Document.DocumentOptionalOcr -> documentName.ocrVerified
                is FormInputModel.InputCustomPickerModel.Document.OcrScanDocument -> documentName.ocrVerified
                is FormInputModel.InputCustomPickerModel.Document.CommonDocument, null -> false
            }
        )
    }
}
