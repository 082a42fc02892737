/*
 * Attaches a validation result to each input of a passenger form, picking the rule by the input's
 * field id and returning copies, so the models passed in are never changed. validateInformation
 * walks the whole form. Most fields only need a value, while name, surname, zip, expiry date and
 * document fields get their own checks from the injected ValidationUtils. Document number and
 * surname rules also read other answers from the same form data: the document type and country in
 * the same group, and the completed nationality. validateEmergencyContact does the same for a bare
 * list of emergency contact inputs. Inputs whose id matches no branch are returned as they came.
 */
package com.quanorex.android.presentation.screens.shared.apis.helpers

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping
import com.quanorex.android.presentation.screens.shared.apis.PassengerFormData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state besides the injected validationUtils, so one shared instance can serve every
 * caller. Each call builds its result only from its arguments.
 */
@Singleton
class ApisValidationHelper @Inject constructor(
    private val validationUtils: ValidationUtils,
) {

    /**
     * Goes through the static ValidationUtils.validatePattern rather than the injected instance.
     * text may be null and is passed on as is.
     */
    fun isPatternCorrect(text: String?, pattern: String): Boolean {
        return ValidationUtils.validatePattern(text, pattern)
    }

    /**
     * map keeps the order and length of formModel, so the returned form data lines up input for
     * input with the one passed in. Each branch casts the input to the subtype that field is
     * expected to use. If an id is paired with a different model type, the cast throws
     * ClassCastException and no result is returned.
     */
    fun validateInformation(passengerFormData: PassengerFormData, countries: List<Country>) =
        passengerFormData.copy(
            formModel = passengerFormData.formModel.map { input ->
                when (input.id) {
                    SecurityFields.TITLE.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.NAME.fieldName -> {
                        input as InputTextModel
                        // When the input carries no maxLength, names are limited to 20 characters.
                        input.copy(validation = validationUtils.validateName(
                            input.value, input.maxLength?.toInt() ?: 20
                        ))
                    }
                    SecurityFields.SURNAME.fieldName -> {
                        input as InputTextModel
                        // Surnames fall back to a limit of 52. The country is found by matching
                        // its description against the completed nationality answer. It is null
                        // when no nationality is completed or no country matches, and
                        // validateSurname then gets null.
                        input.copy(
                            validation = validationUtils.validateSurname(
                                input.value, input.maxLength?.toInt() ?: 52,
                                countries.find { it.description == passengerFormData.getNationalityCompleted() })
                        )
                    }
                    SecurityFields.GENDER.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.BIRTH_DATE.fieldName -> {
                        input as InputCustomPickerModel.Date
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.CITY_OF_BIRTH.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.NATIONALITY.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.HOME_COUNTRY.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.DESTINATION_COUNTRY.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.DESTINATION_ADDRESS.fieldName -> {
                        input as InputTextModel
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.DESTINATION_CITY.fieldName -> {
                        input as InputTextModel
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.DESTINATION_STATE.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.DESTINATION_ZIP.fieldName -> {
                        input as InputTextModel
                        // Zip codes use their own format check instead of the plain non-empty
                        // check used for the other destination fields.
                        input.copy(validation = validationUtils.validateZipCode(input.value))
                    }
                    SecurityFields.DOC_TYPE.fieldName -> {
                        input as InputCustomPickerModel.Document
                        // Whether a document type is required depends on the input's subtype and
                        // grouping, so the rule lives in validateDocumentType.
                        validateDocumentType(input)
                    }
                    SecurityFields.NUM_DOC.fieldName -> {
                        // The document type and country are looked up by this input's grouping.
                        // That way a number is checked against the type and country chosen in its
                        // own document group, not against another group's answers.
                        val typeOfDoc = passengerFormData.getMandatoryDocTypeCompleted(input.grouping)
                        val docCountry = passengerFormData.getMandatoryDocCountryCompleted(input.grouping, countries)
                        val nationality = passengerFormData.getNationalityCode()
                        input as InputTextModel
                        validateDocumentNumber(input, docCountry, typeOfDoc, nationality)
                    }
                    SecurityFields.ISSUE_DOC.fieldName -> {
                        input as InputCustomPickerModel.Date
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.EXPIRY_DOC.fieldName -> {
                        input as InputCustomPickerModel.Date
                        // The expiry date is judged from the picked LocalDate rather than the
                        // displayed text, so an expired date can fail even when the field is
                        // filled.
                        input.copy(validation = validationUtils.validateExpirationDate(input.selectedLocalDate))
                    }
                    SecurityFields.CNTRY_DOC.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.CITY_DOC.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.MUNICIPALITY_CODE.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.COMMUNITY_CODE.fieldName -> {
                        input as InputCustomPickerModel.Generic
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.LARGE_FAMILY_NUMBER.fieldName -> {
                        input as InputTextModel
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    SecurityFields.RESIDENT_NUMBER.fieldName -> {
                        input as InputTextModel
                        input.copy(validation = validationUtils.validateEmpty(input.value))
                    }
                    else -> {
                        // Fields not listed above keep whatever validation they already carried.
                        input
                    }
                }
            }
        )

    /**
     * The document number rule depends on the chosen type and the country of issue. For example,
     * type "DNI" with country "ES" runs the DNI check, and "NIE" with "ES" runs the NIE check.
     * "DNI" with any other country, or a null type or country, falls through to the check for
     * empty values and special characters.
     */
    private fun validateDocumentNumber(
        inputModel: InputTextModel,
        countryOfIssue: String?,
        typeOfDocSelected: String?,
        nationality: String?
    ): InputTextModel {
        return inputModel.copy(
            validation = if (typeOfDocSelected == "DNI" && countryOfIssue == COUNTRY_ES) validationUtils.validateDNI(inputModel.value)
            else if (typeOfDocSelected == "NIE" && countryOfIssue == COUNTRY_ES) validationUtils.validateNIE(inputModel.value)
            else validationUtils.validateEmptyAndSpecialCharacter(inputModel.value)
        )
    }

    /**
     * The when has no else, so every Document subtype needs a branch here. CommonDocument and
     * DocumentOptionalOcr always pass inside the optional documentation group and need a value
     * anywhere else. OcrScanDocument is the reverse: it needs a value only inside the optional
     * group and passes everywhere else.
     */
    private fun validateDocumentType(inputModel: InputCustomPickerModel.Document): InputCustomPickerModel.Document {
        return when (inputModel) {
            is InputCustomPickerModel.Document.CommonDocument -> inputModel.copy(validation = if (inputModel.grouping != null && inputModel.grouping == SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group)
                Validation.SuccessFullValidation else validationUtils.validateEmpty(inputModel.value))
            is InputCustomPickerModel.Document.DocumentOptionalOcr -> inputModel.copy(validation = if (inputModel.grouping != null && inputModel.grouping == SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group)
                Validation.SuccessFullValidation else validationUtils.validateEmpty(inputModel.value))
            is InputCustomPickerModel.Document.OcrScanDocument -> inputModel.copy(validation = if (inputModel.grouping != null && inputModel.grouping == SecurityFieldsGrouping.OPTIONAL_DOCUMENTATION.group)
                validationUtils.validateEmpty(inputModel.value) else Validation.SuccessFullValidation)
        }
    }

    /**
     * Takes and returns a plain input list rather than PassengerFormData, so the caller puts the
     * result back into its own state.
     */
    fun validateEmergencyContact(
        formModel: List<FormInputModel>
    ) = formModel.map { input ->
        when (input.id) {
            SecurityFields.EMERGENCY_CONTACT_NAME.fieldName -> {
                input as InputTextModel
                input.copy(validation = validationUtils.validateFullName(input.value))
            }
            SecurityFields.EMERGENCY_CONTACT_PHONE_CODE.fieldName -> {
                input as InputCustomPickerModel.Generic
                // The phone code counts as set only when an item has been picked. Text in the
                // field alone gives Validation.EmptyValue.
                input.copy(validation = if (input.selectedItem != null) Validation.SuccessFullValidation else Validation.EmptyValue)
            }
            SecurityFields.EMERGENCY_CONTACT_PHONE.fieldName -> {
                input as InputTextModel
                input.copy(validation = validationUtils.validatePhone(input.value))
            }
            else -> input
        }
    }

    companion object {
        private const val COUNTRY_US = "US"
        /**
         * Compared against the country code of the document group when choosing between the DNI
         * and NIE rules.
         */
        private const val COUNTRY_ES = "ES"
    }
}
