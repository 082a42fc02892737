/*
 * Re-runs field validation over a booking passenger form model and reports whether every section
 * is complete. validateFormInput walks each section. Contact sections go through
 * buildContactInfoUiModel. Passenger sections go through buildPassengerUiModel, which dispatches
 * each input by its id to a helper that returns a copy carrying a fresh validation result. Several
 * helpers read sibling inputs of the same passenger, such as the document type, the frequent flyer
 * switch and company, and whether a last surname input exists, so one field's result can depend on
 * the rest of the list. If any rebuilt section is not completed, the rebuilt model is returned
 * inside Invalid; otherwise Valid is returned with no model.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.isCompletedAndValidBKI
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormData
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerUiModel
import javax.inject.Inject

/**
 * Holds no state besides the injected ValidationUtils, so every call starts from the model it is
 * given.
 */
class UiPassengerFormValidation @Inject constructor(private val validationUtils: ValidationUtils) {

    companion object {
        // First surname max length of characters
        private const val MAX_LENGTH_FIRST_SURNAME = 26
    }

    /**
     * Maps every section to a copy with revalidated inputs and a recomputed isDataCompleted flag.
     * An empty section list yields Valid, because any() finds no incomplete section.
     */
    fun validateFormInput(uiModel: BkiPassengerUiModel): UiPassengerFormValidationResult {

        val model = uiModel.copy(
            formModel = uiModel.formModel.map { formModel ->
                when (formModel) {
                    is BkiPassengerFormModel.ContactInfoUiModel -> {
                        val contactFormModel =
                            buildContactInfoUiModel(formModel.contactFormModel)
                        formModel.copy(
                            contactFormModel = contactFormModel,
                            isDataCompleted = contactFormModel.isCompletedAndValidBKI()
                        )
                    }

                    is BkiPassengerFormModel.PassengerUiModel -> {
                        // The first element holds the revalidated inputs. The second holds the ids
                        // collected as mandatory, which are handed to isCompletedAndValidBKI
                        // together with the list.
                        val buildPassenger = buildPassengerUiModel(formModel)
                        val passengerFormModelList = buildPassenger.first
                        val mandatoryFields = buildPassenger.second
                        formModel.copy(
                            isDataCompleted = passengerFormModelList.isCompletedAndValidBKI(mandatoryFields),
                            passengerFormData = formModel.passengerFormData.copy(
                                formModel = passengerFormModelList
                            )
                        )
                    }
                }
            }
        )

        // A single incomplete section, contact or passenger, is enough to return Invalid with the
        // whole rebuilt model.
        return if (model.formModel.any { !it.isDataCompleted }) {
            UiPassengerFormValidationResult.Invalid(model = model)
        } else {
            UiPassengerFormValidationResult.Valid
        }
    }

    /**
     * mandatoryFields is a fresh accumulator for each call and is shared across the map's
     * iterations. Only the LAST_SURNAME branch adds to it or removes from it. Each branch casts
     * the input to the type its helper expects, so an input of another type under a known id
     * throws ClassCastException.
     */
    private fun buildPassengerUiModel(formModel: BkiPassengerFormModel.PassengerUiModel): Pair<List<FormInputModel>, List<String>> {
        val mandatoryFields = mutableListOf<String>()
        val formItems =
            formModel.passengerFormData.formModel.map { formInput ->
                with(formInput) {
                    // Ids that no branch matches, such as the frequent flyer switch, keep the
                    // input exactly as it came in.
                    var value = this
                    when (id) {
                        SecurityFields.NAME.fieldName -> {
                            value = validateName(this)
                        }

                        SecurityFields.SURNAME.fieldName -> {
                            value =
                                validateSurname(this, formModel.passengerFormData.formModel)
                        }

                        SecurityFields.LAST_SURNAME.fieldName -> {
                            // This is null when no completed document type is found, and a null
                            // value takes the non-"DN" branch below.
                            val firDocType =
                                formModel.passengerFormData.getMandatoryDocTypeCompleted()?.selectedItem?.id
                            value = (this as InputTextModel).run {
                                copy(
                                    validation = if (firDocType == "DN") {
                                        if (mandatoryFields.contains(id))
                                            mandatoryFields.remove(id)
                                        validationUtils.validateLastSurname(
                                            this.value,
                                            MAX_LENGTH_FIRST_SURNAME
                                        )
                                    } else {
                                        mandatoryFields.add(id)
                                        Validation.SuccessFullValidation
                                    }
                                )
                            }
                        }

                        SecurityFields.BIRTH_DATE.fieldName -> {
                            value = validateDate(this)
                        }

                        // These inputs must be InputCustomPickerModel.Generic, and they only get
                        // an empty-value check.
                        SecurityFields.TITLE.fieldName,
                        SecurityFields.GENDER.fieldName,
                        SecurityFields.COMPANION_INFANT.fieldName,
                        SecurityFields.MUNICIPALITY_CODE.fieldName,
                        SecurityFields.COMMUNITY_CODE.fieldName -> {
                            value = validateGeneric(this)
                        }

                        // These inputs must be InputTextModel, and they likewise only get an
                        // empty-value check.
                        SecurityFields.RESIDENT_NUMBER.fieldName,
                        SecurityFields.NATIONALITY.fieldName -> {
                            value = validateEmptyInputText(this)
                        }

                        SecurityFields.LARGE_FAMILY_NUMBER.fieldName -> {
                            value = validateLargeFamilyNumber(this)
                        }

                        SecurityFields.DOC_TYPE.fieldName -> {
                            value = validateDocument(this)
                        }

                        SecurityFields.NUM_DOC.fieldName -> {
                            value = validateDocumentNumber(this, formModel.passengerFormData)
                        }

                        SecurityFields.FREQUENT_FLYER_COMPANY.fieldName -> {
                            value = validateFrequentFlyerCompany(
                                this,
                                formModel.passengerFormData
                            )
                        }

                        SecurityFields.FREQUENT_FLYER_NUMBER.fieldName -> {
                            value = validateFrequentFlyerNumber(
                                this,
                                passengerModel = formModel
                            )
                        }
                    }
                    value
                }
            }
        return Pair(formItems, mandatoryFields)
    }

    /**
     * Replaces only the validation of the picker. Its value and the rest of the input are carried
     * over by copy.
     */
    private fun validateGeneric(inputModel: FormInputModel): InputCustomPickerModel.Generic {
        return (inputModel as InputCustomPickerModel.Generic).run {
            copy(
                validation = validationUtils.validateEmpty(
                    this.value
                )
            )
        }
    }

    private fun validateDate(inputModel: FormInputModel): InputCustomPickerModel.Date {
        return (inputModel as InputCustomPickerModel.Date).run {
            copy(
                validation = validationUtils.validateEmpty(
                    this.value
                )
            )
        }
    }

    private fun validateName(inputModel: FormInputModel): InputTextModel {
        return (inputModel as InputTextModel).run {
            copy(
                validation = validationUtils.validateName(
                    this.value
                )
            )
        }
    }

    /**
     * The surname limit depends on whether the same passenger list also has a LAST_SURNAME input.
     * If it does, the limit is 26. If it does not, the surname gets MAX_LENGTH_FIRST_SURNAME * 2 =
     * 52 characters.
     */
    private fun validateSurname(
        inputModel: FormInputModel,
        formModelList: List<FormInputModel>
    ): InputTextModel {
        return (inputModel as InputTextModel).run {
            copy(
                validation = validationUtils.validateSurname(
                    this.value,
                    if (formModelList.firstOrNull { formModel ->
                            formModel.id == SecurityFields.LAST_SURNAME.fieldName
                        } != null) MAX_LENGTH_FIRST_SURNAME else MAX_LENGTH_FIRST_SURNAME * 2
                )
            )
        }
    }

    private fun validateEmptyInputText(inputModel: FormInputModel): InputTextModel {
        return (inputModel as InputTextModel).run {
            copy(validation = validationUtils.validateEmpty(this.value))
        }
    }

    private fun validateLargeFamilyNumber(inputModel: FormInputModel): InputTextModel {
        return (inputModel as InputTextModel).run {
            copy(
                validation = validationUtils.validateLargeFamilyDocument(
                    this.value
                )
            )
        }
    }

    private fun validateDocument(inputModel: FormInputModel): InputCustomPickerModel.Document.CommonDocument {
        return (inputModel as InputCustomPickerModel.Document.CommonDocument).run {
            copy(
                validation = validationUtils.validateEmpty(
                    this.value
                )
            )
        }
    }

    /**
     * The selected document type id picks the rule. "DN" uses validateDNI, "NIE" and "TR" use
     * validateNIE, and "NI" uses validateDNIOrNIE. Any other id, or a missing document type, falls
     * back to validateEmptyAndSpecialCharacter.
     */
    private fun validateDocumentNumber(
        inputModel: FormInputModel,
        passengerFormModel: BkiPassengerFormData
    ): FormInputModel {
        return (inputModel as InputTextModel).run {
            copy(
                validation = when (passengerFormModel.getMandatoryDocTypeCompleted()?.selectedItem?.id) {
                    "DN" -> {
                        validationUtils.validateDNI(this.value)
                    }

                    "NIE",
                    "TR" -> {
                        validationUtils.validateNIE(this.value)
                    }

                    "NI" -> {
                        validationUtils.validateDNIOrNIE(this.value)
                    }

                    else -> {
                        validationUtils.validateEmptyAndSpecialCharacter(this.value)
                    }
                }
            )
        }
    }

    private fun validateFrequentFlyerCompany(
        inputModel: FormInputModel,
        passengerFormModel: BkiPassengerFormData
    ): FormInputModel {
        // String.toBoolean() is true only for "true" in any letter case. A missing switch input or
        // a null value also gives false.
        val mustValidate =
            passengerFormModel.formModel.firstOrNull { formInputModel -> formInputModel.id == SecurityFields.FREQUENT_FLYER_SWITCH.fieldName }?.value?.toBoolean()
                ?: false
        // When the switch is off, the existing validation is kept unchanged rather than being
        // reset.
        return (inputModel as InputCustomPickerModel.Generic).run {
            copy(
                validation = if (mustValidate) {
                    validationUtils.validateEmpty(
                        this.value
                    )
                } else validation
            )
        }
    }

    private fun validateFrequentFlyerNumber(
        inputModel: FormInputModel,
        passengerModel: BkiPassengerFormModel.PassengerUiModel
    ): FormInputModel {
        val isFrequentFlyerSwitchChecked = passengerModel.passengerFormData.formModel.firstOrNull { formInputModel ->
            formInputModel.id == SecurityFields.FREQUENT_FLYER_SWITCH.fieldName
        }?.value?.toBoolean()

        // The number is checked only when the switch is explicitly true and iTravelSwitch is not
        // true. A null iTravelSwitch counts as not true.
        val mustValidate = isFrequentFlyerSwitchChecked == true &&
                passengerModel.iTravelSwitch != true

        // The safe cast leaves company null when the input is absent or is not a Generic picker.
        // In that case the flag below is false.
        val company =
            passengerModel.passengerFormData.formModel.firstOrNull { formInputModel -> formInputModel.id == SecurityFields.FREQUENT_FLYER_COMPANY.fieldName } as? InputCustomPickerModel.Generic

        return (inputModel as InputTextModel).run {
            copy(
                validation = if (mustValidate) {
                    validationUtils.validateFrequentFlyerNumber(
                        this.value,
                        company?.selectedItem?.id?.lowercase() == "ib"
                    )
                } else validation
            )
        }
    }


    /**
     * Only the email, phone code and phone inputs are revalidated. Every other contact input
     * passes through unchanged.
     */
    private fun buildContactInfoUiModel(contactFormModel: List<FormInputModel>): List<FormInputModel> {
        return contactFormModel.map { formInput ->
            var value = formInput
            when (formInput.id) {
                SecurityFields.CONTACT_DATA.fieldName -> {
                    value = (formInput as InputTextModel).run {
                        copy(
                            validation = validationUtils.validateEmail(
                                this.value
                            )
                        )
                    }
                }

                SecurityFields.CONTACT_PHONE_CODE.fieldName -> {
                    value = (formInput as InputCustomPickerModel.Generic).run {
                        copy(
                            validation = validationUtils.validateEmpty(
                                this.value
                            )
                        )
                    }
                }

                SecurityFields.CONTACT_PHONE.fieldName -> {
                    value = (formInput as InputTextModel).run {
                        copy(
                            validation = validationUtils.validatePhone(
                                this.value
                            )
                        )
                    }
                }
            }
            value
        }
    }
}
