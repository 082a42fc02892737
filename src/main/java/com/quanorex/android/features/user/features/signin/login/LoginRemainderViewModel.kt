/*
 * Drives the sign-in screen. It keeps the form and biometric data in a StateFlow, validates and
 * submits typed credentials, logs in with credentials unlocked through a biometric cipher, and
 * reports each outcome as a one-shot event on a SharedFlow that the screen collects. On creation
 * it reads whether biometric credentials are stored, the remote flag for social login and the
 * login context passed as a navigation parameter. A successful password login on a device with
 * biometrics may ask to store the credentials, and the screen then calls onSuccessBiometric with
 * the Store target or onBiometricError, so both depend on the identification and password still
 * held in state. Every login error is turned into an alert message in onErrorResult, which also
 * clears the loading flag.
 */
package com.quanorex.android.features.user.features.signin.login

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.connect.LoginConnectable
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManager
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.initialization.Initialization
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.useCases.login.DeleteCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.cryptographic.LoginCredentialModel
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginRemainderViewModel @Inject constructor(
    private val connectable: LoginConnectable,
    private val validationUtils: ValidationUtils,
    private val logInUseCase: LogInUseCase,
    private val hasBiometricCredentialsSavedUseCase: HasBiometricCredentialsSavedUseCase,
    internal val retrieveCredentialsUseCase: RetrieveCredentialsUseCase,
    internal val storeCredentialsUseCase: StoreCredentialsUseCase,
    private val deleteCredentialsUseCase: DeleteCredentialsUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {

    /**
     * Set only after a successful password login. onBiometricError reads it so that a cancelled or
     * failed store prompt still lets the user continue, while a failed biometric login does not.
     */
    private var hasLoggedSuccessfully = false

    /**
     * One-shot outcomes for the screen to act on, such as navigation, alerts and analytics. They
     * are not kept in state, so a screen that subscribes later does not receive them again.
     */
    sealed class Event {
        /**
         * removeInitialization is non-null only for a guest entry in the household-account
         * context, where it carries Initialization.FAMILY_ACCOUNT.
         */
        data class OnContinue(val removeInitialization: Initialization? = null) : Event()
        data object ForgotPassword : Event()
        data object Register : Event()
        data object OnExpiredPassword : Event()
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class SendAnalyticEvent(val value: String) : Event()
        /**
         * Carries the screen's activity-result launcher back to it once the social-network case
         * has been registered with the connectable.
         */
        data class GoToRedirectLogin(val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
            Event()
    }

    /**
     * Set once in init from the navigation parameter. Any value other than the two recognised
     * strings, including an empty one, becomes Normal.
     */
    sealed interface LoginContext {
        data object CUG : LoginContext
        data object FamilyAccount : LoginContext
        data object Normal : LoginContext
    }

    /**
     * Both validation fields start as successful and are reset to successful on every edit. Errors
     * therefore appear only after onLogInClicked revalidates the form. loginCredentialsSaved and
     * biometricIv come from stored biometric credentials and stay null when none exist.
     */
    data class State(
        val loading: Boolean = false,
        val identification: String = "",
        val identificationValid: Validation = Validation.SuccessFullValidation,
        val password: String = "",
        val passwordValid: Validation = Validation.SuccessFullValidation,
        val loginCredentialsSaved: String? = null,
        val biometricIv: ByteArray? = null,
        val showLoginWithRRSS: Boolean = false,
        val loginContext: LoginContext = LoginContext.Normal
    ) {
        /**
         * True only when both fields passed their last validation, so a fresh or just-edited form
         * counts as valid until the next login attempt.
         */
        fun isValid(): Boolean =
            identificationValid == Validation.SuccessFullValidation &&
                    passwordValid == Validation.SuccessFullValidation
    }

    /**
     * Created with no replay and no extra buffer, so an event emitted while nobody collects is
     * dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Read from the parameter service on first access and then cached. A missing value becomes an
     * empty string, which maps to LoginContext.Normal.
     */
    private val loginContext: String by lazy {
        parameterService.getValue<String>(NavArgsKeys.LoginContext.key).orEmpty()
    }

    init {
        ibAnalyticsManager.initFlow(Analytics.FlowViews.USER_AREA)
        // If the biometric check fails, the saved identification and IV stay null. The context and
        // social-login flag are written afterwards in every case.
        viewModelScope.launch {
            val result = hasBiometricCredentialsSavedUseCase.execute(Unit)
            if (result is Either.Success) {
                val saved = result.data
                _state.update { st ->
                    st.copy(
                        loginCredentialsSaved = saved.identification,
                        biometricIv = saved.iv
                    )
                }
            }
            // The navigation argument decides which login flavour is shown
            _state.update { st ->
                st.copy(
                    showLoginWithRRSS = remoteConfiguration.bool(RemoteConfigurationsKeys.RRSS_LOGIN.key),
                    loginContext = when (loginContext) {
                        "CUG" -> LoginContext.CUG
                        "household-account" -> LoginContext.FamilyAccount
                        else -> LoginContext.Normal
                    }
                )
            }
        }
        // Evaluated on the calling thread while the coroutine above may still be running; it reads
        // the same cached loginContext value.
        if (loginContext == "CUG") {
            ibAnalyticsManager.sendViewEvent("login cug")
        }
    }

    /**
     * Action types not listed here are ignored.
     */
    fun onAction(action: LoginRemainderAction) {
        when (action) {
            LoginRemainderAction.OnContinueAsGuest -> onContinueAsGuest()
            LoginRemainderAction.OnForgotPasswordClicked -> navigateToForgotPassword()
            is LoginRemainderAction.OnIdentifierChange -> onIdentifierChange(action.value)
            is LoginRemainderAction.OnPasswordChange -> onPasswordChange(action.value)
            LoginRemainderAction.OnRegisterClick -> navigateToRegister()
            else -> Unit
        }
    }

    /**
     * Clears any earlier identification error as soon as the user types, so the field is not
     * marked invalid while being edited.
     */
    fun onIdentifierChange(value: String) {
        _state.update {
            it.copy(
                identification = value,
                identificationValid = Validation.SuccessFullValidation
            )
        }
    }

    /**
     * Clears any earlier password error on each edit, for the same reason as the identification
     * field.
     */
    fun onPasswordChange(value: String) {
        _state.update {
            it.copy(
                password = value,
                passwordValid = Validation.SuccessFullValidation
            )
        }
    }

    /**
     * Validates first, then submits only if both fields pass. isBiometricAvailable decides whether
     * a success may lead to the store-credentials alert instead of continuing straight away.
     */
    fun onLogInClicked(isBiometricAvailable: Boolean) {
        _state.update {


            it.copy(
                identificationValid = if (it.identification.contains("@"))
                    validationUtils.validateEmail(it.identification) else
                    validationUtils.validateFrequentFlyerNumber(it.identification),
                passwordValid = validationUtils.validatePasswordToLogin(it.password)
            )

        }
        // state.value already reflects the validation just written, because update applies
        // synchronously. An invalid form therefore never starts loading or calls the use case.
        if (state.value.isValid()) {
            startLoading()
            viewModelScope.launch {
                // The credentials are read from state when the coroutine runs, which is the same
                // text that a later Store target saves.
                val result = logInUseCase.execute(
                    UserCredentials(
                        name = state.value.identification,
                        secret = state.value.password
                    )
                )
                if (result is Either.Success) {
                    hideLoading()
                    hasLoggedSuccessfully = true
                    emitEvent(Event.SendAnalyticEvent(Analytics.Login.LOGIN_OK.value))
                    // User properties are set only after the login succeeds.
                    ibAnalyticsManager.setUserProperties()
                    if (isBiometricAvailable) {
                        // Offer to store the credentials when they differ from the saved ones
                        if (state.value.loginCredentialsSaved == state.value.identification) {
                            // The typed identification matches the one already stored for
                            // biometrics, so the credentials are not offered for storage again.
                            emitEvent(Event.OnContinue())
                        } else {
                            // This confirmation alert is expected to lead the screen to a
                            // biometric prompt with the Store target, or to onBiometricError.
                            emitEvent(
                                Event.ShowUiAlert(
                                    model = UiAlertModel(
                                        UiAlertType.CONFIRMATION,
                                        UiText.StringResource(R.string.alert_title_info),
                                        UiText.StringResource(R.string.alert_update_credentials_fingerprint)
                                    )
                                )
                            )
                        }
                    } else {
                        emitEvent(Event.OnContinue())
                    }
                }
                if (result is Either.Failure) {
                    val error = result.error
                    emitEvent(Event.SendAnalyticEvent(Analytics.Login.LOGIN_KO.value))
                    // An expired password gets its own event instead of an alert. Every other
                    // failure goes through onErrorResult, which clears the loading flag itself.
                    if (error == IberiaCommonError.AuthError.ExpiredPassword) {
                        hideLoading()
                        emitEvent(Event.OnExpiredPassword)
                    } else {
                        onErrorResult(error)
                    }
                }
            }
        }
    }

    /**
     * Does not start loading itself; it relies on onSuccessBiometric having done so. Unlike the
     * password path, success here does not set hasLoggedSuccessfully and never offers to store
     * credentials.
     */
    internal fun onLogInFromBiometric(loginCredentials: LoginCredentialModel) {
        viewModelScope.launch {
            val result = logInUseCase.execute(
                UserCredentials(
                    name = loginCredentials.identification,
                    secret = loginCredentials.password
                )
            )
            if (result is Either.Success) {
                hideLoading()
                emitEvent(Event.SendAnalyticEvent(Analytics.Login.LOGIN_BIOMETRIC.value))
                emitEvent(Event.OnContinue())
            }
            if (result is Either.Failure) {
                emitEvent(Event.SendAnalyticEvent(Analytics.Login.LOGIN_KO.value))
                onErrorResult(result.error)
            }
        }
    }

    /**
     * cipher is the one unlocked by the biometric prompt. The Login target uses it to decrypt
     * stored credentials, and the Store target uses it to encrypt the identification and password
     * currently in state.
     */
    fun onSuccessBiometric(biometricResultType: BiometricPromptManager.BiometricTarget?, cipher: Cipher) {
        startLoading()
        viewModelScope.launch {
            when (biometricResultType) {
                is BiometricPromptManager.BiometricTarget.Login -> {
                    val result = retrieveCredentialsUseCase.execute(
                        RetrieveCredentialsUseCase.Input(
                            cipher
                        )
                    )
                    // On success the decrypted credentials are passed to onLogInFromBiometric,
                    // which hides loading when it finishes. On failure onErrorResult hides it.
                    if (result is Either.Success) {
                        onLogInFromBiometric(result.data)
                    }
                    if (result is Either.Failure) {
                        onErrorResult(result.error)
                    }
                }

                BiometricPromptManager.BiometricTarget.Store -> {
                    viewModelScope.launch {
                        // The result of storing is discarded through getDataOrNull, so the user
                        // continues whether or not saving succeeded.
                        storeCredentialsUseCase.execute(
                            StoreCredentialsUseCase.Input(
                                identification = state.value.identification,
                                password = state.value.password,
                                cipher = cipher
                            )
                        ).getDataOrNull()
                        hideLoading()
                        emitEvent(Event.OnContinue())
                    }
                }

                null -> Unit
            }
        }
    }

    /**
     * Always clears loading. It navigates on only when a password login has already succeeded in
     * this ViewModel, and otherwise leaves the user on the form.
     */
    fun onBiometricError() {
        hideLoading()
        if (hasLoggedSuccessfully) {
            emitEvent(Event.OnContinue())
        }
    }

    /**
     * Only a successful deletion clears the saved identification, the IV and the loading flag; a
     * failure leaves the state unchanged.
     */
    fun onEraseBiometricData() {
        viewModelScope.launch {
            val result = deleteCredentialsUseCase.execute(Unit)
            if (result is Either.Success) {
                _state.update {
                    it.copy(
                        loading = false,
                        loginCredentialsSaved = null,
                        biometricIv = null
                    )
                }
            }
        }
    }

    private fun startLoading() {
        _state.update {
            it.copy(loading = true)
        }
    }

    internal fun hideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    /**
     * Maps a login error to an alert message. Unauthorized and InvalidCredential share one
     * message. This alert uses the default type of UiAlertModel, unlike the confirmation alert in
     * onLogInClicked.
     */
    internal fun onErrorResult(error: IberiaError) {
        hideLoading()
        val uiText = when (error) {
            is IberiaCommonError.AuthError.UserBlocked -> UiText.StringResource(R.string.label_account_blocked)
            is IberiaCommonError.AuthError.UserDuplicated -> UiText.StringResource(R.string.alert_message_duplicate_mail)
            is IberiaCommonError.AuthError.Unauthorized -> UiText.StringResource(R.string.label_title_error_pass_login)
            is IberiaCommonError.AuthError.InvalidCredential -> UiText.StringResource(R.string.label_title_error_pass_login)
            is IberiaCommonError.AuthError.Unknown -> {
                // An Unknown error with a null or empty reason falls back to the generic message;
                // otherwise the reason text is shown exactly as received.
                if (error.reason.isNullOrEmpty()) {
                    UiText.StringResource(R.string.alert_message_generic_error)
                } else {
                    UiText.DynamicString(error.reason ?: "")
                }
            }

            else -> {
                UiText.StringResource(R.string.alert_message_generic_error)
            }
        }
        emitEvent(
            Event.ShowUiAlert(
                model = UiAlertModel(
                    title = UiText.StringResource(R.string.alert_title_info),
                    message = uiText
                )
            )
        )
    }

    /**
     * Two analytics events are sent before continuing. The household-account context also passes
     * FAMILY_ACCOUNT in removeInitialization, and every other context passes null.
     */
    fun onContinueAsGuest() {
        emitEvent(Event.SendAnalyticEvent(Analytics.Login.ENTER_AS_GUEST.value))
        emitEvent(Event.SendAnalyticEvent("FB_Anonimo"))
        emitEvent(
            Event.OnContinue(
                removeInitialization = if (state.value.loginContext == LoginContext.FamilyAccount) {
                    Initialization.FAMILY_ACCOUNT
                } else {
                    null
                }
            )
        )
    }

    fun navigateToForgotPassword() {
        emitEvent(Event.ForgotPassword)
    }

    fun navigateToRegister() {
        emitEvent(Event.Register)
    }

    /**
     * Each emit runs in its own coroutine, so callers never suspend. Because the flow has no
     * buffer, an emit waits until current collectors take the event, or drops it when there are
     * none.
     */
    internal fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * isGoogle chooses between the two social login cases. The lambda given to the connectable
     * emits the event that hands the launcher back to the screen.
     */
    fun redirectToLogin(
        isGoogle: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        viewModelScope.launch {
            connectable.addRedirectSocialNetworkCase(
                value = if (isGoogle)
                    Constants.SocialNetwork.Case.LOGIN_COMMON_GOOGLE
                else
                    Constants.SocialNetwork.Case.LOGIN_COMMON_FB
            ) {
                emitEvent(Event.GoToRedirectLogin(launcher))
            }
        }
    }

    /**
     * Delegates entirely to the connectable, which receives the activity the user is coming from.
     */
    fun redirectAfterSocialMediaLogin(fromActivity: Activity) {
        connectable.navigateToProfileOrMail(fromActivity)
    }

    companion object {
        private const val USER_ANONYM_CAMPAIGN = "FB_Anonimo"
    }
}
