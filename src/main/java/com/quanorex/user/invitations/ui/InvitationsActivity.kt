/*
 * Lists the user's invitations in a paged RecyclerView and opens either their details or the
 * new-invitation form. The presenter is attached in onCreate. It sends data back through update,
 * which binds the bottom controls and switches between the list and empty layouts, and through
 * showInvitations, which passes the paged list to the injected adapter. A row click travels from
 * the adapter to this activity and then to the presenter by position; navigation to the details
 * screen happens in the Invitation overload. When the details screen returns RESULT_OK, the
 * presenter is reattached. The companion object holds the request codes and the extra key shared
 * with the other invitation screens.
 */
package com.quanorex.user.invitations.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityInvitationListBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.InvitationsPresenter
import com.quanorex.user.invitations.logic.adapter.InvitationListAdapter
import com.quanorex.user.invitations.logic.viewmodel.InvitationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * This is the threshold used in update: any count above zero shows the list. For example, a count
 * of 3 shows lyInvitationList, and a count of 0 shows lyInvitationListEmpty.
 */
private const val EMPTY_SIZE = 0

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class InvitationsActivity : Hilt_InvitationsActivity(), InvitationsViewController,
    InvitationListAdapter.InvitationClickListener {

    @Inject
    lateinit var mPresenter: InvitationsPresenter

    @Inject
    lateinit var mAdapter: InvitationListAdapter

    private lateinit var binding: ActivityInvitationListBinding

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent ->
            ActivityInvitationListBinding.inflate(
                layoutInflater,
                parent,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_invitations_title)
        showToolbarSeparator(false)

        mPresenter.onAttach(this)

        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including RESULT_CANCELED from the details screen,
        // leaves the presenter and list unchanged.
        if (requestCode == INVITATION_DETAILS_REQUEST &&
            Activity.RESULT_OK == resultCode
        ) {
            mPresenter.onReattach(this)
        }
    }

    override fun update(viewModel: InvitationsViewModel) {
        binding.bottomControl.bind(viewModel.bottomControl)
        if (viewModel.invitationsCount > EMPTY_SIZE) {
            binding.lyInvitationList.visibility = View.VISIBLE
            binding.lyInvitationListEmpty.visibility = View.GONE
        } else {
            binding.lyInvitationList.visibility = View.GONE
            binding.lyInvitationListEmpty.visibility = View.VISIBLE
        }
    }

    override fun showInvitations(invitations: PagedList<Invitation>?) {
        // Each call builds a new layout manager and reassigns the adapter. The listener is set
        // before the adapter is attached, so row clicks reach this activity.
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvInvitationList.layoutManager = linearLayoutManager
        mAdapter.mListener = this
        binding.rvInvitationList.adapter = mAdapter
        mAdapter.submitList(invitations)
    }

    /**
     * This is the adapter callback. Only the row position is passed on, and the presenter resolves
     * it.
     */
    override fun onInvitationClicked(position: Int) {
        mPresenter.onInvitationClicked(position)
    }

    override fun onInvitationClicked(invitation: Invitation) {
        Navigator.navigateToInvitationDetails(this, invitation)
    }

    override fun onAddButtonClicked() {
        Navigator.navigateToNewInvitation(this)
    }

    private fun setListeners() {
        binding.bottomControl.onButton1Click {
            mPresenter.onAddButtonClicked()
        }
    }

    /**
     * The detail and new-invitation screens read OK_INVITATION_REQUEST, RESEND_INVITATION_REQUEST
     * and EXTRA_INVITATION.
     */
    companion object {
        const val OK_INVITATION_REQUEST = 3
        const val RESEND_INVITATION_REQUEST = 4
        const val INVITATION_DETAILS_REQUEST = 1
        const val NEW_INVITATION_REQUEST = 2
        const val EXTRA_INVITATION = "pExtraInvitation"
    }
}
