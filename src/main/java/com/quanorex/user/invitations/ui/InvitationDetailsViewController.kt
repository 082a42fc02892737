/*
 * Defines the contract the details presenter uses to drive its screen: the title, field contents
 * from a view model, the cancel confirmation, and the resend and cancel success outcomes.
 */
package com.quanorex.user.invitations.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.invitations.logic.viewmodel.InvitationDetailsViewModel

interface InvitationDetailsViewController : BaseViewController {

    enum class Id { FAMILY_NAME, EMAIL }

    fun setToolbarTitle(name: String)

    fun update(viewModel: InvitationDetailsViewModel)

    fun onCancelButtonClicked()

    fun onResendInvitationSuccess()

    fun onCancelInvitationSuccess()
}
