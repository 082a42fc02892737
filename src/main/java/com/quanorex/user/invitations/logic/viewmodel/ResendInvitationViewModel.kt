/*
 * Pairs the resend-invitation button with the go-to-personal-area button, each typed with Int.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.core.ui.viewModels.FieldViewModel

data class ResendInvitationViewModel(
    val resendInvitationButton: FieldViewModel<Int>,
    val goToPersonalAreaButton: FieldViewModel<Int>,
)
