/*
 * Confirmation screen shown after an invitation is sent. onCreate attaches the presenter, which
 * supplies the button model through initButtons. A tap on button 1 of btInvitationActions goes to
 * the presenter, and the presenter replies through onGoToMyPersonalArea.
 */
package com.quanorex.user.invitations.ui

import android.app.Activity
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityInvitationSentBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.invitations.logic.InvitationSentPresenter
import com.quanorex.user.invitations.logic.viewmodel.InvitationSentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class InvitationSentActivity : Hilt_InvitationSentActivity(), InvitationSentController {

    @Inject
    lateinit var mPresenter: InvitationSentPresenter

    private lateinit var binding: ActivityInvitationSentBinding

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { parent ->
            ActivityInvitationSentBinding.inflate(
                layoutInflater,
                parent,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_invitation_sent_title)
        showToolbarSeparator(false)

        mPresenter.onAttach(this)

        setListeners()
    }

    override fun initButtons(viewModel: InvitationSentViewModel) {
        // Only the first slot of the bottom controls is filled, and the other two slots are passed
        // as null.
        binding.btInvitationActions.bind(
            BottomControlsViewModel(
                viewModel.goToPersonalAreaButton,
                null,
                null
            )
        )
    }

    override fun goBack() {
        // Finishes with RESULT_CANCELED and no data Intent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun setListeners() {
        binding.btInvitationActions.onButton1Click {
            mPresenter.onGoToMyPersonalAreaClicked()
        }
    }

    override fun onGoToMyPersonalArea() {
        // Both navigation helpers run in this order, home first. This activity does not call
        // finish on this path.
        navigateToNewHome()
        navigateToIberiaPlusProfile()
    }

}
