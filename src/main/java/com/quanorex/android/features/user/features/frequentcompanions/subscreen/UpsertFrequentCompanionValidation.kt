/*
 * Checks the frequent-companion form by turning each input model into a copy that carries a
 * Validation result, chosen by the input's field id. Inputs with unknown ids pass through
 * unchanged, and the list keeps its order. Some fields depend on others. The document type and
 * number are only required once the birth date in the same list makes the companion at least 14.
 * The frequent flyer number is only checked when a frequent flyer company has a value. The
 * concrete text checks are delegated to the injected ValidationUtils.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputRadioSelectionModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpsertFrequentCompanionValidation @Inject constructor(
    private val validationUtils: ValidationUtils
) {
    /**
     * Uses the static validatePattern on ValidationUtils, so it does not go through the injected
     * validationUtils instance.
     */
    fun isPatternCorrect(text: String?, pattern: String) =
        ValidationUtils.validatePattern(text, pattern)

    fun validateInformation(
        formModel: List<FormInputModel>
    ): List<FormInputModel> {

        // Returns a new list with one entry per input, in the same order as formModel, so callers
        // can replace the whole form state with it.
        val validatedInformationFormModel = buildList {
            formModel.forEach { inputModel ->
                val validatedModel = when (inputModel.id) {
                    SecurityFields.TITLE.fieldName -> {
                        // Each branch casts to the model type expected for its field id; a model
                        // of another type under that id throws ClassCastException.
                        val inputRadioSelection = inputModel as InputRadioSelectionModel
                        inputModel.copy(
                            validation = validationUtils.validateEmpty(inputRadioSelection.value),
                        )
                    }
                    SecurityFields.NAME.fieldName -> {
                        val inputText = inputModel as InputTextModel
                        // Uses the field's own maxLength when it has one, otherwise a limit of 20
                        // for the name.
                        inputModel.copy(
                            validation = validationUtils.validateName(inputText.value, inputText.maxLength?.toInt() ?: 20)
                        )
                    }
                    SecurityFields.SURNAME.fieldName -> {
                        val inputText = inputModel as InputTextModel
                        // Same as the name branch, but the default limit for the surname is 52.
                        inputModel.copy(
                            validation = validationUtils.validateSurname(inputText.value, inputText.maxLength?.toInt() ?: 52)
                        )
                    }
                    SecurityFields.RELATIONSHIP.fieldName -> {
                        val inputPicker = inputModel as InputCustomPickerModel.Generic
                        // Relationship passes only if a picker item is selected; the text value is
                        // not checked.
                        inputModel.copy(
                            validation = if (inputPicker.selectedItem != null) Validation.SuccessFullValidation else Validation.EmptyValue
                        )
                    }
                    SecurityFields.BIRTH_DATE.fieldName -> {
                        val inputBirthDate = inputModel as InputCustomPickerModel.Date
                        inputModel.copy(
                            validation = validationUtils.validateEmpty(inputBirthDate.value)
                        )
                    }
                    SecurityFields.DOC_TYPE.fieldName  -> {
                        // Reads the birth date from the incoming list rather than from its
                        // validated copy, so the age rule uses whatever date was picked.
                        val birthDateLd = (
                                formModel.getInputModelOf(SecurityFields.BIRTH_DATE.fieldName)
                                        as InputCustomPickerModel.Date
                                ).selectedLocalDate
                        val inputPicker = inputModel as InputCustomPickerModel.Document.CommonDocument
                        inputModel.copy(
                            validation = if (birthDateLd == null) {
                                // Without a birth date the age is unknown, so no document type is
                                // required.
                                Validation.SuccessFullValidation
                            } else {
                                // A document type is only required from the age of 14
                                when {
                                    // True while the companion is under 14. On the 14th birthday
                                    // the sum equals today, which is not greater, so a type
                                    // becomes required from that day.
                                    birthDateLd.plusYears(14) > LocalDate.now() -> Validation.SuccessFullValidation
                                    inputPicker.selectedItem != null -> Validation.SuccessFullValidation
                                    else -> Validation.EmptyValue
                                }
                            }
                        )
                    }
                    SecurityFields.NUM_DOC.fieldName  -> {
                        val birthDateLd = (
                                formModel.getInputModelOf(SecurityFields.BIRTH_DATE.fieldName)
                                        as InputCustomPickerModel.Date
                                ).selectedLocalDate
                        // The document type model is passed as-is; its value decides which number
                        // check runs.
                        val typeOfDoc = formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName)
                        validateDocumentNumber(inputModel as InputTextModel, typeOfDoc, birthDateLd)
                    }
                    SecurityFields.FREQUENT_FLYER_NUMBER.fieldName -> {
                        // Null when the company field is missing or has a null value; both count
                        // as empty below.
                        val program = formModel
                            .getInputModelOf(SecurityFields.FREQUENT_FLYER_COMPANY.fieldName)
                            ?.value
                        val isProgramEmpty = program.isNullOrEmpty()
                        val inputText = inputModel as InputTextModel
                        // A number is only required when a company is given; with no company, any
                        // number, even blank, passes.
                        inputModel.copy(
                            validation = if (isProgramEmpty) Validation.SuccessFullValidation
                            else validationUtils.validateEmpty(inputText.value),
                        )
                    }

                    else -> inputModel
                }
                add(validatedModel)
            }
        }

        return validatedInformationFormModel
    }

    /**
     * Applies the same under-14 and no-birth-date exemptions as the document type branch, then
     * picks the check from the selected type's value. An unmatched or missing type falls back to a
     * check for empty input and special characters.
     */
    private fun validateDocumentNumber(
        inputModel: InputTextModel,
        typeOfDocSelected: FormInputModel?,
        birthDate: LocalDate?
    ) =
        inputModel.copy(
            validation = when {
                birthDate == null -> Validation.SuccessFullValidation
                birthDate.plusYears(14) > LocalDate.now() -> Validation.SuccessFullValidation
                // Matched by exact, case-sensitive string equality against the picker's value.
                typeOfDocSelected?.value == "PSPT" -> validationUtils.validatePassportNumber(inputModel.value)
                typeOfDocSelected?.value == "DNI" -> validationUtils.validateDNIOrNIE(inputModel.value)
                else -> validationUtils.validateEmptyAndSpecialCharacter(inputModel.value)
            }
        )
}
