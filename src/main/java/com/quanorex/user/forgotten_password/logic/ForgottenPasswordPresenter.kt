/*
 * Runs two account-recovery flows. The first asks for a password-change email by email or number,
 * with its state in presenterState. The second sets a new password from a reset token, with its
 * state in resetPasswordPresenterState. Field edits from the view land in one of the two states.
 * Button handlers validate, call UserManager and receive results through three listener
 * interfaces, which update or navigate the view. afterAttach must run before onFieldUpdated or
 * onRecoverPasswordClicked, because presenterState is lateinit. checkResetPasswordToken should
 * fill the token state before onResetPasswordClicked.
 */
package com.quanorex.user.forgotten_password.logic

import app.security.credentials.CredentialEncoder

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.net.listeners.ChangePassListener
import com.quanorex.user.common.net.requests.ChangePinRequestV2
import com.quanorex.user.forgotten_password.logic.view_model.ForgottenPasswordViewModelBuilder
import com.quanorex.user.forgotten_password.net.listeners.RequestPasswordChangeListener
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequestV3
import com.quanorex.user.forgotten_password.net.requests.builders.RequestResetPasswordBuilder
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordController
import com.quanorex.user.forgotten_username.net.listeners.ResetPasswordListener

import javax.inject.Inject

class ForgottenPasswordPresenter @Inject constructor(
        private val userManager: UserManager,
        private val forgotPasswordValidator: ForgottenPasswordValidator,
        private val forgottenPasswordViewModelBuilder: ForgottenPasswordViewModelBuilder,
        private val resetPasswordRequestBuilder: RequestResetPasswordBuilder,
        private val userStorageService: UserStorageService,
        private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<ForgottenPasswordController>(),
        RequestPasswordChangeListener,
        ResetPasswordListener,
        ChangePassListener {

    /**
     * Recreated on every afterAttach, so typed values and flags are dropped when the presenter
     * reattaches. Reading it before the first attach throws.
     */
    lateinit var presenterState: ForgottenPasswordPresenterState
    /**
     * Created once with the presenter and never reset, so token data survives reattaching.
     */
    private var resetPasswordPresenterState: ResetPasswordPresenterState = ResetPasswordPresenterState()

    /**
     * Lifecycle
     */

    override fun afterAttach() {
        super.afterAttach()

        presenterState = ForgottenPasswordPresenterState()
        updateView()
        iBAnalyticsManager.sendViewEvent("recuperacion contrase\u00f1a")
    }

    /**
     * The screen is only valid while no user is logged in.
     */
    override fun hasRequiredState(): Boolean = !userManager.isUserLogged()

    /**
     * Public functions
     */

    fun onFieldUpdated(id: ForgottenPasswordController.ID, value: String) {
        // RESET_PASSWORD writes to the token-flow state; any other ID not listed is ignored.
        when (id) {
            ForgottenPasswordController.ID.EMAIL_OR_IB_PLUS_NUMBER -> presenterState.emailOrIbPlusNumber = value
            ForgottenPasswordController.ID.IB_PLUS_NUMBER -> presenterState.ibPlusNumber = value
            ForgottenPasswordController.ID.RESET_PASSWORD -> resetPasswordPresenterState.password = value
            else -> {
            }
        }
    }

    fun checkResetPasswordToken(resetPasswordToken: String?, memberId: String = "", asIBZero: Boolean) {
        // A null token is stored as "", but the view is told the token was checked only when it is
        // non-null.
        resetPasswordPresenterState.passwordToken = resetPasswordToken.orEmpty()
        resetPasswordPresenterState.ibPlusNumber = memberId
        resetPasswordPresenterState.asIBZero = asIBZero

        resetPasswordToken?.let {
            view?.onResetPasswordTokenChecked()
        }
    }

    /**
     * Responses
     */

    override fun onRequestPasswordChangeSuccess(response: Void?) {
        hideLoading()
        view?.onPasswordChangeRequested()
    }

    override fun onRequestPasswordChangeFailed(error: AGLErrorResponse?) {
        hideLoading()
        // Clears the dirty flag, so a later updateView builds the model without validation
        // results.
        presenterState.isDirty = false
        // A null error falls back to the generic showError.
        error?.let { handleRequestPasswordResetError(it) }
                ?: view?.showError()
    }

    override fun onEmailNotFound() {
        view?.onEmailNotExists()
    }

    override fun onFFNotFound() {
        view?.onIbPlusNumberNotExists()
    }

    override fun onMultipleEmail() {
        view?.onIbPlusNumberNeeded(presenterState.emailOrIbPlusNumber)
    }

    /**
     * ViewListener
     */

    fun onRecoverPasswordClicked() {
        presenterState.isDirty = true
        showLoading()
        iBAnalyticsManager.sendEventWithOutParams(Analytics.Login.FORGOT_PASS.value)

        forgotPasswordValidator.validate(presenterState).let {
            // Example: "1234" that passes isValidIbPlusNumber is sent as "00001234". An email is
            // sent as typed, and padStart leaves values of 8 or more characters unchanged.
            if (it.isValid()) {
                // A valid Iberia Plus number is left-padded with zeros to 8 digits
                userManager.requestPasswordChange(RequestPasswordChangeRequestV3(
                        if (StringUtils.isValidIbPlusNumber(presenterState.emailOrIbPlusNumber))
                            presenterState.emailOrIbPlusNumber.padStart(8, '0')
                        else
                            presenterState.emailOrIbPlusNumber),
                        this)
            } else {
                // Because isDirty is already true, this redraw includes the validator's result.
                updateView()
                view?.onInvalidFields()
            }
        }

    }

    /**
     * Sends resetPassword, or changePinV2 for an IB Zero token. The success callback stores the
     * credentials, navigates to the profile and finishes.
     */
    fun onResetPasswordClicked() {
        showLoading()
        // asIBZero, set by checkResetPasswordToken, chooses between the two endpoints.
        if (!resetPasswordPresenterState.asIBZero) {
            userManager.resetPassword(
                    resetPasswordPresenterState.ibPlusNumber,
                    resetPasswordRequestBuilder.build(resetPasswordPresenterState),
                    this)
        } else {
            // Only the password and token are sent here, while ibPlusNumber is still used on
            // success to store credentials.
            userManager.changePinV2(
                ChangePinRequestV2(resetPasswordPresenterState.password, resetPasswordPresenterState.passwordToken), this)
        }
    }

    fun onRecoverIbPlusNumberClicked() {
        iBAnalyticsManager.sendEventWithOutParams(Analytics.Login.FORGOT_PASS.value)
        view?.onRecoverIbPlusNumber(presenterState.emailOrIbPlusNumber)
    }

    /**
     * Private functions
     */

    private fun updateView() {
        if (presenterState.isDirty) {
            // Validation results are shown only after the user has tried to submit.
            view?.update(forgottenPasswordViewModelBuilder.build(presenterState, forgotPasswordValidator.validate(presenterState)))
        } else {
            view?.update(forgottenPasswordViewModelBuilder.build(presenterState))
        }
    }

    private fun handleRequestPasswordResetError(error: AGLErrorResponse) {
        // The first two branches need an input that is numeric or already known to require a
        // number. For example, "12345" with a not-found error calls onIbPlusNumberNotExists, while
        // the same error for an email falls through to the later branches.
        when {
            (presenterState.ibPlusNumberNeeded || StringUtils.isNumber(presenterState.emailOrIbPlusNumber)) && error.isFFNotExistsOnDBError() -> view?.onIbPlusNumberNotExists()
            (presenterState.ibPlusNumberNeeded || StringUtils.isNumber(presenterState.emailOrIbPlusNumber)) && error.isNoEmailLinkedError() -> view?.onNoLinkedEmail()
            error.isMultipleEmailError() || error.isEmailNotExistsOnDBError() -> {
                // Once set, later not-found or no-linked-email errors are handled by the number
                // branches even if an email is typed.
                presenterState.ibPlusNumberNeeded = true
                view?.onIbPlusNumberNeeded(presenterState.emailOrIbPlusNumber)
            }
            else -> view?.showError()
        }
    }

    fun onContactCenterButtonClicked(phone: String) {
        view?.onContactCenter(phone)
    }

    fun onFlightSearchButtonClicked() {
        view?.navigateToHome()
    }

    override fun onResetPasswordSuccess(response: Void?) {
        hideLoading()
        // The new password is encoded and stored under the number from the token state, then the
        // view goes to the profile and closes.
        val encodedPass = CredentialEncoder.encode(resetPasswordPresenterState.password)
        userStorageService.setUserCredentials(resetPasswordPresenterState.ibPlusNumber, encodedPass!!)
        view?.navigateToIberiaPlusProfile()
        view?.finish()
    }

    override fun onResetPasswordFailed(error: AGLErrorResponse?) {
        hideLoading()
        view?.showError(error as HttpClientError?)
    }

    override fun onChangePassSuccess(response: Void?) {
        hideLoading()
        // Same storage and navigation as onResetPasswordSuccess, for the changePinV2 path.
        val encodedPass = CredentialEncoder.encode(resetPasswordPresenterState.password)
        userStorageService.setUserCredentials(resetPasswordPresenterState.ibPlusNumber, encodedPass!!)
        view?.navigateToIberiaPlusProfile()
        view?.finish()
    }

    override fun onChangePassFailed(errors: AGLErrorResponse?) {
        hideLoading()
        view?.showError(errors as HttpClientError?)
    }
}
