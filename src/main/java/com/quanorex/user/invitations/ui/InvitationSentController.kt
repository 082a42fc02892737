/*
 * Holds the callbacks the sent-confirmation presenter uses to set up the buttons from its view
 * model and to move on to the personal area.
 */
package com.quanorex.user.invitations.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.invitations.logic.viewmodel.InvitationSentViewModel

interface InvitationSentController : BaseViewController {

    fun initButtons (viewModel : InvitationSentViewModel)

    fun onGoToMyPersonalArea()
}
