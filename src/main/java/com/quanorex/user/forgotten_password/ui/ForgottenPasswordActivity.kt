/*
 * Runs the forgotten-password screen by forwarding view events to the injected presenter and
 * reacting to its callbacks by updating fields, showing errors, toggling layouts or navigating
 * away. On creation it sets up the toolbar, attaches itself to the presenter, then reads the
 * launching intent for a reset token. If a token is present the presenter checks it, and a
 * successful check comes back through onResetPasswordTokenChecked, which shows the new-password
 * layout. Four layout groups are switched purely by visibility flags, and callbacks that move to
 * another screen call finish so this activity leaves the back stack.
 */
package com.quanorex.user.forgotten_password.ui

import activitystarter.Arg

import android.os.Bundle

import androidx.core.view.isVisible

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityForgottenPasswordBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenter
import com.quanorex.user.forgotten_password.logic.view_model.ForgottenPasswordViewModel
import com.quanorex.user.forgotten_password.logic.view_model.ResetPasswordViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * The annotation argument names the real base class that the generated
 * Hilt_ForgottenPasswordActivity extends, which is why the class extends the generated type.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ForgottenPasswordActivity : Hilt_ForgottenPasswordActivity(), ForgottenPasswordController {

    /**
     * Assigned in onCreate; every listener and controller callback reads it, so none may run
     * before onCreate.
     */
    private lateinit var binding: ActivityForgottenPasswordBinding

    /**
     * Filled by Hilt inside the generated base class's onCreate, so it is usable once
     * super.onCreate has returned.
     */
    @Inject
    lateinit var presenter: ForgottenPasswordPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    //Arguments
    @Arg(optional = true)
    var mUser: String? = null
    /**
     * Overwritten from the intent in checkResetPasswordTokenOrExpired and stays false when that
     * extra is missing.
     */
    var expiredPassword = false

    /*
    * Lifecycle
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, since injection and the base activity setup happen here, before the
        // binding or the presenter is touched.
        super.onCreate(savedInstanceState)
        // The lambda gets the parent container from setupBinding and inflates with attachToParent
        // true, so the layout is added into it.
        binding = setupBinding { ActivityForgottenPasswordBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        // Default title; replaced later only when no token is present and the password is marked
        // expired.
        setTitle(R.string.title_recover_password_expired)
        showToolbarSeparator(false)
        setToolbarWhite(true)

        // Attached before the token check and the listeners, because both report back through this
        // controller.
        presenter.onAttach(this)
        checkResetPasswordTokenOrExpired()
        setListeners()
    }

    /*
    * Controller
    * */
    override fun update(viewModel: ForgottenPasswordViewModel) {
        binding.etForgottenPasswordEmailOrIBPlusNumber.update(viewModel.email)
        binding.btForgottenPasswordNoLinkedEmailActions.bind(BottomControlsViewModel(viewModel.contactCenterButton, viewModel.flightSearchButton, null))
    }

    /**
     * Only the new-password field is refreshed; the layout switch itself happens in
     * onResetPasswordTokenChecked.
     */
    override fun resetPassword(viewModel: ResetPasswordViewModel) {
        binding.etForgotPassDynamicAndExpired.update(viewModel.password)
    }

    /*
    * Private Methods
    * */

    private fun checkResetPasswordTokenOrExpired() {

        // The received token can be password_reset_token or token
        val token = intent.getStringExtra("token")
        val passwordResetToken = intent.getStringExtra("password_reset_token")
        // Used only for the token check and sent as an empty string when the extra is absent.
        val mUser = intent.getStringExtra("userIdentifier")
        expiredPassword = intent.getBooleanExtra("expiredPassword", false)

        // With only password_reset_token set, isDynamic is true and that value is sent with the
        // flag false. With token set, token is sent with the flag true, even if both extras are
        // present.
        val isDynamic = token.isNullOrBlank()

        // Without a token the entry form stays as inflated; with one, the check is delegated and
        // the layout changes only on the presenter's callback.
        if (passwordResetToken.isNullOrBlank() && token.isNullOrBlank()) {
            // No token received: adapt the texts when the password has expired.
            if (expiredPassword) {
                setTitle(resources.getString(R.string.button_recover_password))
                binding.ctvInfoPasswordReset.text = resources.getString(R.string.label_recover_password_expired)
            }
        } else {
            // Token received: check its validity.
            presenter.checkResetPasswordToken(
                if (isDynamic) passwordResetToken else token,
                mUser ?: "",
                !isDynamic
            )
        }
    }

    /*
    * Public Contoller Methods
    * */
    override fun onInvalidFields() {
        showError(R.string.alert_invalid_fields_error)
        // Focus is cleared after the error so no field stays active while it is shown.
        clearFocus()
    }

    /**
     * Hands the email to the number-recovery screen and closes this one.
     */
    override fun onIbPlusNumberNeeded(email: String) {
        UserNavigator.navigateToRecoverIbPlusNumber(this, email)
        finish()
    }

    /**
     * Title and message are resolved here and passed to the check-your-inbox screen before this
     * activity finishes.
     */
    override fun onPasswordChangeRequested() {
        val title: String = getString(R.string.title_recover_password)
        val message: String = getString(R.string.label_password_recovered)
        UserNavigator.navigateToCheckYourInbox(this, title, message)
        finish()
    }

    override fun onRecoverIbPlusNumber(email: String) {
        UserNavigator.navigateToRecoverIbPlusNumber(this, email)
        finish()
    }

    /**
     * Shows a titled error without finishing, so the user can correct the input.
     */
    override fun onIbPlusNumberNotExists() {
        showError(
            getString(R.string.label_wrong_ib_plus_number_title),
            getString(R.string.label_wrong_ib_plus_number_message)
        )
    }

    override fun onEmailNotExists() {
        showError(
            getString(R.string.label_wrong_ib_plus_number_title),
            getString(R.string.label_wrong_ib_plus_number_message)
        )
    }

    /**
     * Hides the loading indicator, then all three entry layouts, leaving only the error panel with
     * its contact and flight-search buttons.
     */
    override fun onNoLinkedEmail() {
        hideLoading()
        binding.lyForgottenPasswordEmailOrIBPlusNumber.isVisible = false
        binding.lyForgottenPasswordIBPlusNumber.isVisible = false
        binding.lyForgotPasswordDynamicAndExpired.isVisible = false
        binding.lyNoLinkedEmailError.isVisible = true
    }

    /**
     * Reached after button 1 passes the resource phone number through the presenter.
     */
    override fun onContactCenter(phone: String) {
        Navigator.openDial(this, phone)
    }

    /**
     * Each text field forwards changes tagged with its controller ID. Both recover buttons call
     * the same onRecoverPasswordClicked with no argument saying which one was pressed.
     */
    private fun setListeners() {
        binding.etForgottenPasswordEmailOrIBPlusNumber.onTextChange {
            presenter.onFieldUpdated(ForgottenPasswordController.ID.EMAIL_OR_IB_PLUS_NUMBER, it)
        }
        binding.etForgottenPasswordIBPlusNumber.onTextChange {
            presenter.onFieldUpdated(ForgottenPasswordController.ID.IB_PLUS_NUMBER, it)
        }
        binding.etForgotPassDynamicAndExpired.onTextChange {
            presenter.onFieldUpdated(ForgottenPasswordController.ID.RESET_PASSWORD, it)
        }
        binding.btForgotPassDynamicAndExpired.onClicked {
            presenter.onResetPasswordClicked()
        }
        binding.btForgottenPasswordEmailOrIBPlusNumberRecoverPassword.onClicked {
            presenter.onRecoverPasswordClicked()
        }
        binding.btForgottenPasswordIBPlusNumberRecoverPassword.onClicked {
            presenter.onRecoverPasswordClicked()
        }
        binding.tvForgottenPasswordRecoverIBPlusNumber.onClicked {
            presenter.onRecoverIbPlusNumberClicked()
        }
        binding.btForgottenPasswordNoLinkedEmailActions.onButton1Click {
            // Read from resources at click time and handed to the presenter rather than dialled
            // directly.
            val phone = getString(R.string.label_forgotten_password_contact_phone)
            presenter.onContactCenterButtonClicked(phone)
        }
        binding.btForgottenPasswordNoLinkedEmailActions.onButton2Click {
            presenter.onFlightSearchButtonClicked()
        }

    }

    /**
     * Shows only the new-password layout and hides the two entry layouts and the error panel.
     */
    override fun onResetPasswordTokenChecked() {
        binding.lyForgottenPasswordEmailOrIBPlusNumber.isVisible = false
        binding.lyForgottenPasswordIBPlusNumber.isVisible = false
        binding.lyForgotPasswordDynamicAndExpired.isVisible = true
        binding.lyNoLinkedEmailError.isVisible = false
    }

}
