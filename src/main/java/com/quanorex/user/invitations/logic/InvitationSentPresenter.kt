/*
 * Presents the confirmation screen shown after an invitation is sent. On attach it gives the view
 * its button setup, and it forwards the personal-area click to the view.
 */
package com.quanorex.user.invitations.logic

import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.invitations.logic.viewmodel.InvitationSentViewModelBuilder
import com.quanorex.user.invitations.ui.InvitationSentController
import javax.inject.Inject

class InvitationSentPresenter @Inject constructor(
    val mViewModelBuilder: InvitationSentViewModelBuilder
) : BasePresenter<InvitationSentController>() {

    override fun afterAttach() {
        super.afterAttach()
        // The view model comes from the builder alone and does not depend on any presenter state.
        getView()?.initButtons(mViewModelBuilder.build())
    }

    override fun hasRequiredState() = true

    fun onGoToMyPersonalAreaClicked() {
        getView()?.onGoToMyPersonalArea()
    }
}
