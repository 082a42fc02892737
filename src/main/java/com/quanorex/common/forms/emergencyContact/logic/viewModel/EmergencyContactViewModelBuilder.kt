/*
 * Turns the presenter's form state and validation result into the emergency contact view model
 * that the view renders. build assembles a text field for the full name, a picker for the phone
 * prefix, a text field for the number and a use-for-all checkbox, using each Id name as the field
 * id. Field errors come from lambdas that report nothing until the state's dirtyForm flag is set,
 * so an untouched form shows no errors. The prefix picker is built from the supplied phone code
 * list and counts as valid only when the stored code matches an option.
 */
package com.quanorex.common.forms.emergencyContact.logic.viewModel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.common.forms.emergencyContact.logic.EmergencyContactPresenterState
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

class EmergencyContactViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val validationUtils: ValidationUtils
) {
    fun build(
        presenterState: EmergencyContactPresenterState,
        validation: ValidationResult<EmergencyContactViewController.Id>,
        paxCount: Int,
        phoneCodes: List<PhoneCode>
    ): EmergencyContactViewModel {
        val hintName = localizationUtils.get(R.string.hint_name)
        // Joins name and surname with one space, or uses the name alone when surname is null; for
        // example name Ana with surname Ruiz gives "Ana Ruiz".
        val fullName =
            if (presenterState.surname == null) presenterState.name else "${presenterState.name} ${presenterState.surname}"
        // The use-for-all checkbox is visible only when paxCount is 2 or more; a count of 1 or 0
        // hides it.
        return EmergencyContactViewModel(
            name = TextFieldViewModel(
                id = EmergencyContactViewController.Id.NAME.name,
                hint = hintName,
                value = fullName,
                valid = validation.isValid(EmergencyContactViewController.Id.NAME),
                dirty = presenterState.dirtyForm,
                error = { value ->
                    if (presenterState.dirtyForm) {
                        // The lambda reads dirtyForm from the state captured when build ran, but
                        // validates whatever value the view passes in when it calls the lambda.
                        validationUtils.validateFullName(value).getErrorString(localizationUtils)
                    } else {
                        null
                    }
                }
            ),
            phoneCode = getEmergencyPhoneCodes(phoneCodes, presenterState),
            phone = TextFieldViewModel(
                id = EmergencyContactViewController.Id.PHONE.name,
                hint = localizationUtils.get(R.string.hint_phone_number_v2),
                value = presenterState.phone,
                valid = validation.isValid(EmergencyContactViewController.Id.PHONE),
                dirty = presenterState.dirtyForm,
                error = { value ->
                    if (presenterState.dirtyForm) {
                        validationUtils.validatePhone(value)
                            .getErrorString(localizationUtils)
                    } else {
                        null
                    }
                }
            ),
            useForAllPax = CheckboxFieldViewModelBuilder(EmergencyContactViewController.Id.USEFORALL.name)
                .setHint(localizationUtils.get(R.string.label_use_for_all_passengers))
                .setValue(presenterState.useForAll)
                .setVisible(paxCount > 1)
                .build()
        )

    }

    private fun getEmergencyPhoneCodes(
        phoneCodes: List<PhoneCode>,
        presenterState: EmergencyContactPresenterState
    ): PickerFieldViewModel {
        val phonePickerOptions = phoneCodes.map { pax ->
            PickerSelectable(
                pax.code,
                pax,
                pax.description,
                false
            )
        }
        // The stored phone code is matched against each option's id; with no stored code, or no
        // match, the picker has no selected value and is reported invalid.
        val selectable = if (presenterState.phoneCode != null) {
            phonePickerOptions.firstOrNull { it.id == presenterState.phoneCode }
        } else {
            null
        }
        return PickerFieldViewModel(
            id = EmergencyContactViewController.Id.PHONE_CODE.name,
            hint = localizationUtils.get(R.string.hint_phone_prefix_short),
            value = selectable,
            valueList = phonePickerOptions,
            valid = selectable != null,
            dirty = presenterState.dirtyForm,
            error = { value ->
                if (presenterState.dirtyForm) {
                    // A dirty form with a null or empty value yields an empty, non-null error
                    // string, which differs from null, the no-error result.
                    if (value.isNullOrEmpty()) {
                        ""
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        )

    }
}
