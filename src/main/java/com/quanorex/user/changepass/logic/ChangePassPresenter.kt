/*
 * Runs the change-password screen. Field edits from the view update a mutable
 * ChangePassPresenterState, and each change revalidates that state and pushes a rebuilt view
 * model. Submitting sends one of two userManager change requests, chosen by
 * userStorageService.callWhenPlusZeroDefault, with this presenter as the listener. On success the
 * stored credentials are replaced and, if biometrics were set up, the user is offered fingerprint
 * re-registration before the full user info is requested. afterAttach must run before any other
 * method because it creates presenterState.
 */
package com.quanorex.user.changepass.logic

import app.security.credentials.CredentialEncoder
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManagerForClassic
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.changepass.logic.viewmodel.ChangePassViewModelBuilder
import com.quanorex.user.changepass.ui.ChangePassViewController
import com.quanorex.user.changepass.ui.ChangePassViewController.Id
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.ChangePassListener
import com.quanorex.user.common.net.listeners.UserCompleteListener
import com.quanorex.user.common.net.requests.ChangePinRequest
import com.quanorex.user.common.net.requests.ChangePinRequestV2
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChangePassPresenter @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    val userManager: UserManager,
    val userStorageService: UserStorageService,
    private val changePassValidator: ChangePassValidator,
    private val changePassViewModelBuilder: ChangePassViewModelBuilder,
    private val analyticsManager: IBAnalyticsManager,
    private val userState: UserState,
    val storeCredentialsUseCase: StoreCredentialsUseCase
) : BasePresenter<ChangePassViewController>(), ChangePassListener,
    UserCompleteListener {
    /**
     * Set only through setEmailAndBiometricAvailable; onChangePassSuccess also requires a
     * registered fingerprint before offering re-registration.
     */
    var isBiometricAvailable = false
    /**
     * Created in afterAttach; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: ChangePassPresenterState

    override fun afterAttach() {
        super.afterAttach()
        // Reads the temporary-password flag from the view once, at attach time, and falls back to
        // false when no view is attached.
        presenterState = ChangePassPresenterState(
            isTempPassword = view?.isTemporalPassword() ?: false
        )

        if (presenterState.isTempPassword) {
            analyticsManager.sendViewEvent("cambio de contrasenia")
        } else {
            analyticsManager.sendViewEvent("pin")
        }

        updateView()
    }

    fun setEmailAndBiometricAvailable(email: String, biometricAvailable: Boolean) {
        presenterState.prevEmail = email
        this.isBiometricAvailable = biometricAvailable
        updateView()
    }

    /**
     * Ids other than the three pin fields leave the state unchanged but still trigger a view
     * refresh.
     */
    fun onFieldChanged(id: Id, value: String) {
        when (id) {
            Id.CURRENT_PIN -> presenterState.currentPin = value
            Id.NEW_PIN -> presenterState.newPin = value
            Id.NEW_PIN_CONFIRMATION -> presenterState.newPinConfirmation = value
            else -> {
            }
        }

        updateView()
    }

    private fun updateView() {
        val validation = changePassValidator.validate(presenterState)
        view?.update(
            changePassViewModelBuilder.build(
                presenterState = presenterState,
                validation = validation,
                isIBZero = userStorageService.isIBZero()
            )
        )
    }

    fun onSubmit() {
        showLoading()
        // Marks the state as submitted before it is handed to the validator and to the closing
        // view refresh.
        presenterState.isDirty = true
        if (changePassValidator.validate(presenterState).isValid) {
            // For a temporary password, the typed current pin is replaced with the stored
            // credential secret; the !! throws if no credentials are stored.
            presenterState.currentPin = if (view?.isTemporalPassword() == true) {
                userStorageService.userCredentials!!.secret
            } else {
                presenterState.currentPin
            }
            // funPlus sends the new pin with the current pin as oldToken, while funZero sends only
            // the new password; either one reports back through onChangePassSuccess or
            // onChangePassFailed on this listener.
            userStorageService.callWhenPlusZeroDefault(funPlus = {
                userManager.changePin(
                    ChangePinRequest(
                        credentials = ChangePinRequest.Credentials(presenterState.newPin),
                        oldToken = presenterState.currentPin
                    ),
                    this
                )
            }, funZero = {
                userManager.changePinV2(ChangePinRequestV2(password = presenterState.newPin, null), this)
            }, null)
        } else {
            // An invalid form sends no request; the spinner is hidden and a form-error toast is
            // shown instead.
            hideLoading()
            view?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form),
                true
            )
        }
        // Runs in both branches, so the view is rebuilt with isDirty already set.
        updateView()
    }

    fun onSuccessBiometric(
        biometricResultType: BiometricPromptManagerForClassic.BiometricTarget,
        cipher: Cipher
    ) {
        launch {
            when (biometricResultType) {
                is BiometricPromptManagerForClassic.BiometricTarget.Login -> {
                }

                // Stores the user id and new pin together with the cipher from the prompt; the use
                // case result is discarded, so the user info reload happens whatever it returns.
                BiometricPromptManagerForClassic.BiometricTarget.Store -> {
                    val username = userStorageService.getUserId()
                    val password = presenterState.newPin
                    // Without a stored user id, nothing is stored and no reload is requested.
                    if (username == null || password == null) return@launch

                    val input = StoreCredentialsUseCase.Input(username, password, cipher)
                    storeCredentialsUseCase.execute(input).dataOrNull
                    MainScope().launch(Dispatchers.Main) {
                        userManager.getUserCompleteInfo(this@ChangePassPresenter)
                    }
                }
            }
        }
    }

    fun eraseSavedBiometrics() {
        userStorageService.unregisterFingerprint()
    }

    override fun onChangePassSuccess(response: Void?) {
        val rawId: String? = userStorageService.getUserId()
        // Left-pads the id with zeros to 8 characters, for example "12345" becomes "00012345";
        // longer ids are left as they are.
        val userId = rawId?.padStart(8, '0')
        val password = CredentialEncoder.encode(presenterState.newPin)
        // The session is cleared before the new credentials are saved, so only the new id and
        // encoded pin remain.
        userStorageService.logout()

        userStorageService.setUserCredentials(userId, password!!)
        if (isBiometricAvailable && userStorageService.isFingerprintRegistered()) {
            view?.showError(
                localizationUtils.get(R.string.alert_title_attention),
                localizationUtils.get(R.string.alert_update_credentials_fingerprint),
                {
                    // This action does not request the user info reload; after the fingerprint is
                    // stored, the Store branch of onSuccessBiometric requests it.
                    view?.showRegisterFingerprintDialog()
                    it.dismiss()
                    showLoading()
                },
                {
                    // Declining drops the saved fingerprint and then reloads the user info
                    // directly.
                    userStorageService.unregisterFingerprint()
                    it.dismiss()
                    showLoading()
                    userManager.getUserCompleteInfo(this)
                }
            )
        } else {
            userManager.getUserCompleteInfo(this)
        }
    }

    override fun onChangePassFailed(errors: AGLErrorResponse?) {
        // For a temporary password, dismissing the error closes the screen; otherwise only the
        // dialog closes, so the user can retry.
        view?.showError(errors as HttpClientError) {
            if (presenterState.isTempPassword) {
                finish()
            } else {
                it.dismiss()
            }
        }
    }

    override fun onLoginSuccess() {
        hideLoading()
        // The temporary-password flow continues into the user area, while a normal change shows a
        // confirmation toast and closes.
        if (presenterState.isTempPassword) {
            view?.navigateToUserArea()
        } else {
            view?.showToast(localizationUtils.get(R.string.label_message_password_change), null, false)
            finish()
        }
    }

    override fun onLoginError(errors: HttpClientError) {
        onGenericError(errors)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        // The action on every generic error dialog goes through onBackClick, so a temporary
        // session is logged out.
        view?.showError(error) { onBackClick() }
    }

    fun onBackClick() {
        // Leaving during the temporary-password flow logs the user out first; a normal change
        // keeps the session.
        if (presenterState.isTempPassword) userStorageService.logout()
        finish()
    }

    /**
     * The screen needs a logged-in user.
     */
    override fun hasRequiredState() = userManager.isUserLogged()
}
