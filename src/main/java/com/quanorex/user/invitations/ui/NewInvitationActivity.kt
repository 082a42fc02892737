/*
 * Form for sending a new invitation. Each of the three text inputs reports every change to the
 * presenter, tagged with its NewInvitationViewController.Id, and the send button asks the
 * presenter to submit. The presenter replies with update, the invalid-fields toast, or one of two
 * navigations: to the sent screen, or to the resend screen for an email that was already invited.
 * When a screen started with OK_INVITATION_REQUEST or RESEND_INVITATION_REQUEST returns, its
 * result code is passed up and this form closes.
 */
package com.quanorex.user.invitations.ui

import android.content.Intent
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityNewInvitationBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.invitations.logic.NewInvitationPresenter
import com.quanorex.user.invitations.logic.viewmodel.NewInvitationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class NewInvitationActivity : Hilt_NewInvitationActivity(), NewInvitationViewController {

    @Inject
    lateinit var mPresenter: NewInvitationPresenter

    private lateinit var binding: ActivityNewInvitationBinding

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent ->
            ActivityNewInvitationBinding.inflate(
                layoutInflater,
                parent,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_invitations_add_invitation)
        showToolbarSeparator(false)

        mPresenter.onAttach(this)

        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored. For these two codes the result code,
        // such as RESULT_OK or RESULT_CANCELED, is forwarded with an empty Intent before this form
        // finishes.
        if (InvitationsActivity.OK_INVITATION_REQUEST != requestCode &&
            InvitationsActivity.RESEND_INVITATION_REQUEST != requestCode
        ) return

        setResult(resultCode, Intent())
        finish()
    }

    override fun update(viewModel: NewInvitationViewModel) {
        binding.etNewInvitationFirstName.update(viewModel.firstName)
        binding.etNewInvitationFamilyName.update(viewModel.familyName)
        binding.etNewInvitationEmail.update(viewModel.email)
    }

    override fun showInvalidFieldsAlert() {
        showToast(
            getString(R.string.label_invitations_add_invitation),
            getString(R.string.alert_invalid_fields_error),
            true
        )
    }

    override fun onSendInvitationSuccess() {
        Navigator.navigateToInvitationSent(this)
    }

    override fun onAlreadyInvitationSentError(email: String) {
        // The email the presenter reports as already invited is passed on to the resend screen.
        Navigator.navigateToResendInvitation(this, email)
    }

    private fun setListeners() {
        // Every edit is sent as it happens, tagged with its field Id, so the presenter has seen
        // each change before the send button is clicked.
        binding.etNewInvitationFirstName.onTextChange {
            mPresenter.onFieldUpdated(NewInvitationViewController.Id.FIRST_NAME, it)
        }

        binding.etNewInvitationFamilyName.onTextChange {
            mPresenter.onFieldUpdated(NewInvitationViewController.Id.FAMILY_NAME, it)
        }

        binding.etNewInvitationEmail.onTextChange {
            mPresenter.onFieldUpdated(NewInvitationViewController.Id.EMAIL, it)
        }

        binding.btNewInvitationSend.onClicked {
            mPresenter.onNewInvitationClicked()
        }
    }
}
