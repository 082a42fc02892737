/*
 * Re-validates an invitation form by returning a copy in which each of the four fields carries a
 * fresh result from the injected ValidationUtils. Name and surname only need to be non-empty,
 * while email and flight number get their own format checks.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import javax.inject.Inject

class VipLoungesInvitationFormValidator @Inject constructor(private val validationUtils: ValidationUtils) {

    fun validateForm(invitationForm: InvitationForm): InvitationForm {
        // Only each field's validation is replaced and the entered values stay as they are, so
        // callers must read errors from the returned form.
        return invitationForm.copy(
                name = invitationForm.name.copy(
                        validation = validationUtils.validateEmpty(invitationForm.name.value),
                ),
                surname = invitationForm.surname.copy(
                        validation = validationUtils.validateEmpty(invitationForm.surname.value),
                ),
                email = invitationForm.email.copy(
                        validation = validationUtils.validateEmail(invitationForm.email.value),
                ),
                flightNumber = invitationForm.flightNumber.copy(
                        validation = validationUtils.validateFlightNumber(invitationForm.flightNumber.value),
                )
        )
    }
}
