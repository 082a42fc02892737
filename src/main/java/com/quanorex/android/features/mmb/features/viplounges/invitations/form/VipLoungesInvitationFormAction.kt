/*
 * Lists the two actions the invitation form can send: opening the terms and conditions, and
 * setting one field's text to a new value.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

internal sealed class VipLoungesInvitationFormAction {

    data object OnClickTermsAndConditions : VipLoungesInvitationFormAction()

    data class OnUpdateField(
        val field: VipLoungesInvitationFormViewModel.Fields,
        val value: String
    ) : VipLoungesInvitationFormAction()
}
