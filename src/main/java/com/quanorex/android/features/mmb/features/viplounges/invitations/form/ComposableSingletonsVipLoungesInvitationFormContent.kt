/*
 * Stores one composable lambda that draws VipLoungesInvitationFormContent with an InvitationForm
 * whose four text inputs start empty. Each input keeps its own hint resource, and the action
 * handler ignores every action it gets. The lambda is a property of an object, so it is built once
 * and reused instead of being recreated on each use.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The name contains a dollar sign, so it must stay in backticks. The form built here repeats
 * InvitationForm's default values, and because mode is not passed, it ends up in NEW mode.
 */
internal object `ComposableSingletons$VipLoungesInvitationFormContentKt` {

    // Form content with empty fields and a no-op action handler
    val invitationFormContent: @Composable () -> Unit = {
        VipLoungesInvitationFormContent(
            invitationForm = InvitationForm(
                name = FormInputModel.InputTextModel(
                    value = "",
                    hint = UiText.StringResource(R.string.label_form_name_invitee_vip_room)
                ),
                surname = FormInputModel.InputTextModel(
                    value = "",
                    hint = UiText.StringResource(R.string.label_form_surname_invitee_vip_room)
                ),
                email = FormInputModel.InputTextModel(
                    value = "",
                    hint = UiText.StringResource(R.string.label_form_email_invitee_vip_room)
                ),
                flightNumber = FormInputModel.InputTextModel(
                    value = "",
                    hint = UiText.StringResource(R.string.label_form_flight_number_invitee_vip_room)
                )
            ),
            onAction = { _ -> }
        )
    }
}
