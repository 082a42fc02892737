/*
 * Shows one invitation passed in through the launching intent and lets the user resend or cancel
 * it. In onCreate the presenter receives the invitation and is attached, and it then drives the
 * screen through the InvitationDetailsViewController callbacks: update fills the fields,
 * onCancelButtonClicked asks for confirmation, and the two success callbacks either close the
 * screen or move on to the sent screen. Button 1 of the bottom controls is the only input wired
 * here, and it requests a resend. When the screen opened with OK_INVITATION_REQUEST returns, its
 * result is passed back to this screen's caller before this screen finishes.
 */
package com.quanorex.user.invitations.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityInvitationDetailsBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.logic.InvitationDetailsPresenter
import com.quanorex.user.invitations.logic.viewmodel.InvitationDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class InvitationDetailsActivity : Hilt_InvitationDetailsActivity(), InvitationDetailsViewController {

    @Inject
    lateinit var mPresenter: InvitationDetailsPresenter

    private lateinit var binding: ActivityInvitationDetailsBinding

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent ->
            ActivityInvitationDetailsBinding.inflate(
                layoutInflater,
                parent,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // This must run before onAttach so the presenter already holds the invitation when it is
        // attached. getParcelableExtra yields null if the intent lacks EXTRA_INVITATION, and that
        // null is passed on unchanged.
        mPresenter.setInvitation(intent.getParcelableExtra<Invitation>(InvitationsActivity.EXTRA_INVITATION))
        mPresenter.onAttach(this)

        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for OK_INVITATION_REQUEST is forwarded. Its result code goes to this
        // screen's caller with an empty Intent, and this screen finishes as well.
        if (InvitationsActivity.OK_INVITATION_REQUEST == requestCode) {
            setResult(resultCode, Intent())
            finish()
        }
    }

    override fun setToolbarTitle(name: String) {
        // The name is appended directly after the label with nothing between them, so any spacing
        // must come from the string resource.
        title = getString(R.string.label_invitation_details_title) + name
    }

    override fun update(viewModel: InvitationDetailsViewModel) {

        // An expired invitation replaces the presenter's status text and hides both date views.
        // The date text is still set below but is not visible, and nothing here makes those views
        // visible again on a later update.
        if (viewModel.expired) {
            binding.tvInvitationDetailsStatusValue.text =
                getString(R.string.label_invitations_status_expired)

            binding.tvInvitationDetailsDate.visibility = View.GONE
            binding.tvInvitationDetailsDateValue.visibility = View.GONE
        } else {
            binding.tvInvitationDetailsStatusValue.text =
                viewModel.statusLocaliced
        }

        // AWARDED, ACCEPTED and ENROLLED hide the resend button. Other statuses leave its
        // visibility unchanged, so once the button is hidden it stays hidden across later updates.
        if (viewModel.status == Invitation.Status.AWARDED.value ||
            viewModel.status == Invitation.Status.ACCEPTED.value ||
            viewModel.status == Invitation.Status.ENROLLED.value
        ) {
            binding.btInvitationDetailsResend.visibility = View.GONE
        }

        binding.tvInvitationDetailsDateValue.text = viewModel.date

        binding.etInvitationDetailsFamilyName.update(viewModel.familyName)
        binding.etInvitationDetailsFamilyName.editText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.iberia_black
            )
        )
        binding.etInvitationDetailsEmail.update(viewModel.email)
        binding.etInvitationDetailsEmail.editText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.iberia_black
            )
        )

        binding.bottomControls.bind(viewModel.bottomControls)
    }

    override fun onCancelButtonClicked() {
        // The positive action passes the confirmation to the presenter, and the negative action
        // only hides the dialog. Neither lambda uses its dialog argument.
        showError(
            getString(R.string.label_invitation_details_cancel),
            getString(R.string.alert_cancel_invitation_message),
            { alertDialog ->
                mPresenter.onCancelAcceptButtonClicked()
            },
            { alertDialog ->
                hideError()
            })
    }

    override fun onCancelInvitationSuccess() {
        showToast(
            getString(R.string.label_invitation_details_cancel),
            getString(R.string.alert_cancel_invitation_success),
            false
        )

        // After a successful cancel the caller receives RESULT_CANCELED with an empty Intent, not
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onResendInvitationSuccess() {
        Navigator.navigateToInvitationSent(this)
    }

    private fun setListeners() {
        binding.bottomControls.onButton1Click {
            mPresenter.onResendButtonClicked()
        }
    }
}
