/*
 * Defines the view callbacks that the resend-invitation presenter drives: binding the two bottom
 * buttons from a view model, reporting resend success and moving to the personal area.
 */
package com.quanorex.user.invitations.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.invitations.logic.viewmodel.ResendInvitationViewModel

interface ResendInvitationController: BaseViewController {

    enum class Id{
        RESEND_BUTTON, GO_TO_PERSONAL_AREA_BUTTON
    }

    fun initButtons(viewModel: ResendInvitationViewModel)

    fun onResendInvitationSuccess()

    fun onGoToPersonalArea()

}
