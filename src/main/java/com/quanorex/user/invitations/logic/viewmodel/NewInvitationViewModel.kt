/*
 * The three text fields of the new-invitation form: first name, family name and email.
 */
package com.quanorex.user.invitations.logic.viewmodel

import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class NewInvitationViewModel(
    val firstName: TextFieldViewModel,
    val familyName: TextFieldViewModel,
    val email: TextFieldViewModel
)
