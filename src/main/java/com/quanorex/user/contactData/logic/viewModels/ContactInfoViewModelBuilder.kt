/*
 * Turns the presenter's contact state, the per-field validation results and the available phone
 * codes into one ContactInfoViewModel for the screen. Email and number become text fields. The
 * prefix becomes a picker whose selection is looked up in the phone code list, and a single update
 * button fills the bottom bar. Every field takes the same formDirty flag, so all fields switch
 * their dirty state together.
 */
package com.quanorex.user.contactData.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.contactData.logic.ContactInfoPresenterState
import com.quanorex.user.contactData.ui.ContactInfoViewController

import javax.inject.Inject

class ContactInfoViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils) {

    /**
     * Reads the state and validations without changing them, so it can be called again after any
     * state change to get a fresh model.
     */
    fun build(
        presenterState: ContactInfoPresenterState,
        validations: ValidationResult<ContactInfoViewController.Id>,
        phoneCodes: List<PhoneCode>
    ): ContactInfoViewModel {
        // The prefix is used in two forms. For the picker, only the text after the first '+' is
        // kept, so '+34' becomes '34' and a prefix without '+' stays unchanged. For the number
        // field, the number goes through cleanPrefixFromString together with the prefix, which has
        // first gone through the same call with '+'. Only the first of the three bottom buttons is
        // set; the other two are null.
        return ContactInfoViewModel(
            email = TextFieldViewModel(
                id = "EMAIL",
                value = presenterState.email,
                valid = validations.isValid(ContactInfoViewController.Id.EMAIL),
                dirty = presenterState.formDirty),

            phonePrefix = getPhoneCodes(
                phonePrefix = presenterState.phonePrefix.substringAfter("+"),
                phoneCodes = phoneCodes,
                validations = validations,
                formDirty = presenterState.formDirty),

            phoneNumber = TextFieldViewModel(
                id = "PHONE",
                value = StringUtils.cleanPrefixFromString(
                    presenterState.phoneNumber,
                    StringUtils.cleanPrefixFromString(
                        presenterState.phonePrefix,
                        "+")),
                valid = validations.isValid(ContactInfoViewController.Id.PHONE),
                dirty = presenterState.formDirty),

            bottomControl = BottomControlsViewModel(
                FieldViewModel(
                    id = "",
                    hint = localizationUtils.get(R.string.button_update),
                    value = R.drawable.ic_reload,
                    visible = true,
                    enabled = true,
                    valid = true,
                    dirty = true),
                null,
                null))
    }

    /**
     * Offers every phone code as an option and selects the first code equal to the '+'-less
     * prefix. If none matches, for example when the prefix is empty, setValue receives null.
     */
    private fun getPhoneCodes(
        phonePrefix: String,
        phoneCodes: List<PhoneCode>,
        validations: ValidationResult<ContactInfoViewController.Id>,
        formDirty: Boolean): PickerFieldViewModel {
        return PickerFieldViewModelBuilder("PHONE_PREFIX")
            .setValueList(phoneCodes.map { it.toPickerSelectable() })
            .setValue(phoneCodes.firstOrNull { it.code == phonePrefix }?.toPickerSelectable())
            .setValid(validations.isValid(ContactInfoViewController.Id.PHONE_PREFIX))
            .setDirty(formDirty)
            .build()
    }
}
