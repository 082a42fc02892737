/*
 * Screen for recovering a forgotten membership number from an email address supplied as a required
 * launch argument. onCreate inflates the layout, styles the toolbar, attaches itself to the
 * injected presenter as its view and then passes the email. From then on the presenter drives the
 * screen through the controller callbacks. It renders the bottom buttons, reveals the
 * multiple-email error, opens the dialer, or on success opens the check-your-inbox screen and
 * closes this one. The two bottom buttons report clicks back to the presenter, so the screen and
 * the presenter form a loop.
 */
package com.quanorex.user.forgotten_username.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityForgottenIbPlusNumberBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.forgotten_username.logic.ForgottenUsernamePresenter
import com.quanorex.user.forgotten_username.logic.view_model.ForgottenUsernameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ForgottenUsernameActivity :
    Hilt_ForgottenUsernameActivity(),
    ForgottenUsernameController {

    /**
     * This argument must be supplied at launch and is handed to the presenter in onCreate. Reading
     * it before it is set throws.
     */
    @Arg(optional = false)
    lateinit var mEmail: String

    @Inject
    lateinit var mPresenter: ForgottenUsernamePresenter

    val presenter: ForgottenUsernamePresenter
        get() = mPresenter
    /**
     * Gives the base activity the same injected instance that the presenter property returns.
     */
    override fun getPresenter(): BasePresenter<*> = mPresenter

    private lateinit var binding: ActivityForgottenIbPlusNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created before the presenter is attached, because update and
        // onMultipleEmailError read this lateinit binding and would throw if it were still unset.
        binding = setupBinding { ActivityForgottenIbPlusNumberBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.title_recover_iberia_plus_number)
        showToolbarSeparator(false)
        setToolbarWhite(true)

        // Attaching comes before setEmail, so the presenter already holds its view when it
        // receives the email.
        mPresenter.onAttach(this)

        mPresenter.setEmail(mEmail)

        setListeners()
    }

    override fun update(viewModel: ForgottenUsernameViewModel) {

        // Button 1 is the contact-center action and button 2 is flight search, matching the click
        // handlers in setListeners. The third slot is left null.
        binding.btForgottenIBPlusNumberMultipleEmailActions.bind(
            BottomControlsViewModel(
                viewModel.contactCenterButton,
                viewModel.flightSearchButton,
                null
            )
        )
    }

    override fun onRecoverUserNameSuccess() {
        UserNavigator.navigateToCheckYourInbox(
            this,
            getString(R.string.title_recover_iberia_plus_number),
            getString(R.string.label_ib_plus_number_recovered)
        )
        // Finishing drops this screen from the back stack, so backing out of the inbox screen does
        // not return here.
        finish()
    }

    override fun onMultipleEmailError() {
        binding.lyMultipleEmailError.visibility = View.VISIBLE
    }

    override fun onContactCenter(phone: String) {
        Navigator.openDial(this, phone)
    }

    private fun setListeners() {
        with(binding) {
            btForgottenIBPlusNumberMultipleEmailActions.onButton1Click {
                // The phone number is read from a string resource and handed to the presenter
                // rather than dialled here.
                mPresenter.onContactCenterButtonClicked(
                    getString(R.string.label_forgotten_password_contact_phone)
                )
            }

            btForgottenIBPlusNumberMultipleEmailActions.onButton2Click {
                mPresenter.onFlightSearchButtonClicked()
            }
        }
    }
}
