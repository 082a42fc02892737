/*
 * Declares what the new-invitation screen must support: refreshing from a view model, an
 * invalid-fields alert, a success callback and a callback for an email that already has an
 * invitation, plus Id keys for three form fields.
 */
package com.quanorex.user.invitations.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.invitations.logic.viewmodel.NewInvitationViewModel

interface NewInvitationViewController: BaseViewController {

    fun update( viewModel: NewInvitationViewModel )

    fun showInvalidFieldsAlert()

    fun onSendInvitationSuccess()

    fun onAlreadyInvitationSentError( email: String )

    enum class Id{
        FIRST_NAME,
        FAMILY_NAME,
        EMAIL
    }
}
