/*
 * Defines the contract the invitations list presenter uses to send the screen model and the paged
 * list. It also covers opening the new-invitation form or a chosen invitation's details.
 */
package com.quanorex.user.invitations.ui

import androidx.paging.PagedList
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.viewmodel.InvitationsViewModel

interface InvitationsViewController : BaseViewController {

    fun update(viewModel: InvitationsViewModel)

    fun onAddButtonClicked()

    fun showInvitations(invitations: PagedList<Invitation>?)

    fun onInvitationClicked(invitation: Invitation)

}
