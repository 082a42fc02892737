/*
 * Hosts the resend-invitation screen and forwards its two bottom buttons to the injected
 * presenter, which drives the screen back through the ResendInvitationController callbacks.
 * onCreate inflates the binding, sets up the toolbar and attaches the presenter, and only then
 * hands it the email extra, so the presenter has its view before it gets data. Button 1 maps to
 * the personal-area action and button 2 to resend, the same order in which initButtons binds the
 * two button models. Results coming back from OK_INVITATION_REQUEST are passed on to this
 * activity's caller.
 */
package com.quanorex.user.invitations.ui

import android.content.Intent
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityResendInvitationBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.invitations.logic.ResendInvitationPresenter
import com.quanorex.user.invitations.logic.viewmodel.ResendInvitationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ResendInvitationActivity : Hilt_ResendInvitationActivity(),
    ResendInvitationController {
    @Inject
    lateinit var mPresenter: ResendInvitationPresenter
    /**
     * Read-only alias of the injected field; getPresenter returns the same instance to the base
     * class.
     */
    val presenter: ResendInvitationPresenter get() = mPresenter
    override fun getPresenter(): BasePresenter<*> = mPresenter
    private lateinit var binding: ActivityResendInvitationBinding

    public override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        // Assigned before anything else reads binding; setListeners and initButtons would throw on
        // the lateinit field if it were unset.
        binding = setupBinding{ ActivityResendInvitationBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_invitation_sent_title)
        showToolbarSeparator(true)
        mPresenter.onAttach( this )
        // getStringExtra yields null when the caller passed no "email" extra.
        mPresenter.setEmail( intent.getStringExtra("email"))
        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for OK_INVITATION_REQUEST are handled: the result code is passed to this
        // activity's caller and this screen closes as well.
        if(InvitationsActivity.OK_INVITATION_REQUEST == requestCode){
            this.setResult(resultCode)
            this.finish()
        }
    }

    override fun onResendInvitationSuccess() {
        Navigator.navigateToInvitationSent(this)
    }

    override fun initButtons(viewModel: ResendInvitationViewModel) {
        binding.btInvitationActions.bind(
            BottomControlsViewModel(
                viewModel.goToPersonalAreaButton,
                viewModel.resendInvitationButton,
                null
            )
        )
    }

    override fun goBack() {
        // A cancelled result lets the caller tell a back exit apart from a result relayed from
        // OK_INVITATION_REQUEST.
        this.setResult(RESULT_CANCELED)
        this.finish()
    }

    override fun onGoToPersonalArea() {
        navigateToNewHome()
        navigateToIberiaPlusProfile()
    }

    private fun setListeners() {
        binding.btInvitationActions.onButton1Click {
            mPresenter.onGoToPersonalAreaButtonClicked()
        }

        binding.btInvitationActions.onButton2Click {
            mPresenter.onResendButtonClicked()
        }
    }
}
