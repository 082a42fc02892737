/*
 * Holds the state of the VIP lounge invitee form: four text inputs, each with a value and a hint
 * resource, plus the mode the form was opened in. The defaults give an empty form in NEW mode.
 * isValid combines the validation results of the four inputs.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * All properties are read-only, so changing a field means building a new instance, for example
 * with copy.
 */
data class InvitationForm(
    val name: FormInputModel.InputTextModel = FormInputModel.InputTextModel(value = "", hint = UiText.StringResource(R.string.label_form_name_invitee_vip_room)),
    val surname: FormInputModel.InputTextModel = FormInputModel.InputTextModel(value = "", hint = UiText.StringResource(R.string.label_form_surname_invitee_vip_room)),
    val email: FormInputModel.InputTextModel = FormInputModel.InputTextModel(value = "", hint = UiText.StringResource(R.string.label_form_email_invitee_vip_room)),
    val flightNumber: FormInputModel.InputTextModel = FormInputModel.InputTextModel(
        value = "",
        hint = UiText.StringResource(R.string.label_form_flight_number_invitee_vip_room),
    ),
    val mode: VipLoungesInvitationFormViewModel.Mode = VipLoungesInvitationFormViewModel.Mode.NEW
) {
    /**
     * Computed on every read, never stored. It is true only if all four inputs pass isValid; mode
     * plays no part. The && chain stops at the first failure, so a failing name returns false
     * without checking surname, email or flight number.
     */
    val isValid: Boolean
        get() = name.validation.isValid()
            && surname.validation.isValid()
            && email.validation.isValid()
            && flightNumber.validation.isValid()
}
