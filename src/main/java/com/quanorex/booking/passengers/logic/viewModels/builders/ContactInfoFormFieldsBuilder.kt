/*
 * Builds the ordered list of field view models for the contact and registration form of the
 * passengers step. build runs the contact validator once and passes that single ValidationResult
 * to every field helper, so each field reads its valid flag by its Id from the same result. A text
 * field becomes dirty once a submit was attempted or once it holds text. It carries an error
 * lambda only after a submit attempt. The picker, checkbox, newsletter and submit helpers each add
 * one more entry in a fixed position.
 */
package com.quanorex.booking.passengers.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.booking.passengers.logic.models.RegisterInfo
import com.quanorex.booking.passengers.logic.utils.PassengersInfoValidator
import com.quanorex.booking.passengers.ui.PassengersInfoViewController.Id
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

class ContactInfoFormFieldsBuilder @Inject constructor(
    private val validator: PassengersInfoValidator,
    private val localizationUtils: LocalizationUtils,
    private val validationUtils: ValidationUtils
) {

    /**
     * Returns eight entries in a fixed order: phone code picker, phone number, email, register
     * email, register password, terms checkbox, newsletter agreement and submit button; anything
     * that reads these fields by position depends on this order.
     */
    @Suppress("LongParameterList")
    fun build(
        userFlights: Boolean,
        contactInfo: ContactInfo,
        registerInfo: RegisterInfo,
        phoneCodes: List<PhoneCode>,
        attemptedSubmit: Boolean,
        formsAreValid: Boolean,
        isUserLogged: Boolean
    ): List<FieldViewModel<*>> {
        // Validation happens only here, and every helper below reads validity from this one result
        // without validating again.
        val result = validator.validateContactInfo(userFlights, contactInfo, registerInfo)
        val phoneNumber = contactInfo.phoneNumber
        // The password entry passes registerInfo.acceptTerms in the attemptedSubmit slot, so its
        // dirty flag and error lambda follow the terms checkbox, not the submit attempt.
        return listOf(
            getPhoneCodePickerFieldViewModel(contactInfo, result, phoneCodes, attemptedSubmit),
            getTextField(
                id = Id.PHONE_NUMBER,
                value = phoneNumber,
                attemptedSubmit = attemptedSubmit,
                validationResult = result,
                error = { validationUtils.validatePhone(it).getErrorString(localizationUtils) }
            ),
            getTextField(
                id = Id.EMAIL,
                value = contactInfo.email,
                attemptedSubmit = attemptedSubmit,
                validationResult = result,
                error = { validationUtils.validateEmail(it).getErrorString(localizationUtils) }
            ),
            getTextField(Id.EMAIL_REGISTER, registerInfo.email, attemptedSubmit, result) {
                // The register email uses the same email rule as the contact email, applied to
                // registerInfo.email.
                validationUtils.validateEmail(it).getErrorString(localizationUtils)
            },
            getTextField(
                id = Id.PASSWORD_REGISTER,
                value = registerInfo.password,
                attemptedSubmit = registerInfo.acceptTerms,
                validationResult = result,
                error = { "" }
            ),
            getSwitchTerms(Id.CHECK_TERMS_REGISTER, registerInfo.acceptTerms, result),
            getAgreementField(contactInfo, isUserLogged),
            getSubmitButtonField(formsAreValid)
        )
    }

    /**
     * The label switches to the go-to-payment text when formsAreValid is true, and to the continue
     * text otherwise.
     */
    private fun getSubmitButtonField(formsAreValid: Boolean): ButtonFieldViewModel =
        ButtonFieldViewModelBuilder("SUBMIT")
            .setValue(
                localizationUtils.get(
                    if (formsAreValid) R.string.button_go_to_payment else R.string.button_continue
                )
            ).build()

    /**
     * The enabled flag mirrors contactInfo.isAgreementChecked, and the entry is hidden whenever
     * the user is logged in.
     */
    private fun getAgreementField(
        contactInfo: ContactInfo,
        isUserLogged: Boolean
    ): TextFieldViewModel {
        return TextFieldViewModelBuilder("NEWSLETTER_OPT_OUT")
            .setEnabled(contactInfo.isAgreementChecked)
            .setValue(localizationUtils.get(R.string.label_newsletter_agreement_gdpr))
            .setVisible(!isUserLogged)
            .build()
    }

    /**
     * Turns the phone code list into picker options and turns the current code into the selected
     * value.
     */
    @Suppress("LongParameterList")
    private fun getPhoneCodePickerFieldViewModel(
        contactInfo: ContactInfo,
        validationResult: ValidationResult<Id>,
        phoneCodes: List<PhoneCode>,
        attemptedSubmit: Boolean
    ): FieldViewModel<*> {

        // Each option uses the code as its id and the description as its label, and keeps the
        // PhoneCode itself as the original reference.
        val pickerSelectables = phoneCodes.map {
            PickerSelectable(
                id = it.code,
                originalReference = it,
                label = it.description
            )
        }

        val currentCode = contactInfo.phoneCode
        val currentCodeText = currentCode?.toString()
        // The selected value takes its id from the PhoneCode's toString, not from its code field,
        // and it stays null when no code is chosen.
        val selectableValue = currentCode?.let {
            PickerSelectable(it.toString(), it, it.description, false)
        }
        val phoneCodeText = localizationUtils.get(R.string.hint_phone_prefix)
        val isValid = validationResult.isValid(Id.PHONE_CODE)
        // Follows the same dirty rule as the text fields, so a chosen code marks the picker dirty
        // even before any submit.
        val attempted = attemptedSubmit || currentCodeText.isNullOrEmpty().not()
        return PickerFieldViewModel(
            id = "PHONE_CODE",
            hint = phoneCodeText,
            value = selectableValue,
            valueList = pickerSelectables,
            enabled = true,
            visible = true,
            valid = isValid,
            dirty = attempted,
            canDelete = false,
            error = { if (it.isNullOrEmpty()) "" else null }
        )
    }

    /**
     * Example: value "abc" with attemptedSubmit false gives dirty true but a null error lambda, so
     * no message can show. Value null with attemptedSubmit true gives dirty true and keeps the
     * passed lambda. The Id's name becomes the view model id.
     */
    @Suppress("LongParameterList")
    private fun getTextField(
        id: Id,
        value: String?,
        attemptedSubmit: Boolean,
        validationResult: ValidationResult<Id>,
        error: (String) -> String?
    ): TextFieldViewModel =
        TextFieldViewModel(
            id = id.name,
            hint = null,
            value = value,
            enabled = true,
            visible = true,
            valid = validationResult.isValid(id),
            dirty = attemptedSubmit || value.isNullOrEmpty().not(),
            error = if (attemptedSubmit) error else null
        )

    /**
     * Builds the terms checkbox, replacing newlines in the localized label with spaces so the text
     * reads as one line; validity is read from the shared result for the given Id.
     */
    private fun getSwitchTerms(
        id: Id,
        value: Boolean,
        validationResult: ValidationResult<Id>
    ) =
        CheckboxFieldViewModel(
            id.name,
            localizationUtils.get(R.string.label_register_terms_and_condition_agree)
                .replace("\n", " "),
            value,
            true,
            true,
            validationResult.isValid(id),
            false
        )
}
