/*
 * Runs a change-password screen. Form state is kept in a StateFlow, and one-off navigation, OTP
 * and alert events go out through a SharedFlow. The screen sends input through onAction. Pressing
 * update validates both fields and then calls the password update use case, which may answer with
 * an OTP request. The screen resolves that request and sends it back as OnOtpResponse with a token
 * and code. After a successful update the model logs in with the new password, then either asks
 * for a biometric prompt to store credentials again or finishes with SuccessPasswordChanged.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import com.android.core.navigation.CommonDestination
import com.example.common.features.generic_otp.GenericOtpNavigation
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManager
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.useCases.login.DeleteCredentialsUseCase
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.configuration.security.entities.UpdatePasswordRequestModel
import com.quanorex.android.domain.user.configuration.security.usecase.UpdateUserPasswordUseCase
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: ChangePasswordAnalytics,
    private val validationUtils: ValidationUtils,
    private val getUserIberiaRoleUseCase: GetUserIberiaRoleUseCase,
    private val updateUserPasswordUseCase: UpdateUserPasswordUseCase,
    private val logInUseCase: LogInUseCase,
    private val hasBiometricCredentialsSavedUseCase: HasBiometricCredentialsSavedUseCase,
    internal val storeCredentialsUseCase: StoreCredentialsUseCase,
    private val deleteCredentialsUseCase: DeleteCredentialsUseCase
) : ViewModel() {

    /**
     * Makes fetchData run only on the first collection of uiState. Later resubscriptions, such as
     * after the five-second WhileSubscribed window lapses and a collector returns, do not reload
     * the email or role.
     */
    private var hasLoadedInitialData = false

    /**
     * Built once from savedStateHandle when the view model is created; its user supplies the
     * displayed email, the login identification and the memberId used to store credentials.
     */
    internal val route: CommonDestination.UserAreaRoutes.ChangePasswordRoute =
        CommonDestination.UserAreaRoutes.ChangePasswordRoute.from(savedStateHandle)

    /**
     * The writable source of state. Methods below read uiState.value, which follows this flow only
     * while a collector keeps the stateIn upstream active.
     */
    private val _uiState = MutableStateFlow(State())
    /**
     * The onStart block runs each time the upstream starts, which is why the hasLoadedInitialData
     * flag is needed.
     */
    val uiState: StateFlow<State> = _uiState.onStart {
        if (hasLoadedInitialData) return@onStart
        fetchData(route.user)
        hasLoadedInitialData = true
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), State())

    /**
     * Has no replay, so an event emitted while nothing is collecting is lost rather than delivered
     * later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: ChangePasswordAction) {
        when (action) {
            is ChangePasswordAction.OnCurrentPasswordChanged -> {
                // Typing in either field resets that field's validation to success, so an earlier
                // error clears as the user edits.
                _uiState.update {
                    it.copy(
                        currentPassword = it.currentPassword.copy(
                            value = action.value,
                            validation = Validation.SuccessFullValidation
                        )
                    )
                }
            }

            is ChangePasswordAction.OnNewPasswordChanged -> {
                _uiState.update {
                    it.copy(
                        newPassword = it.newPassword.copy(
                            value = action.value,
                            validation = Validation.SuccessFullValidation
                        ),
                    )
                }
            }

            // A biometric error and an erase request take the same path: stored credentials are
            // deleted and the flow finishes as a success.
            ChangePasswordAction.OnBiometricError -> onBiometricFailed()
            ChangePasswordAction.OnEraseBiometricData -> onBiometricFailed()

            is ChangePasswordAction.OnSuccessBiometric -> onSuccessBiometric(action.biometricResultType, action.cipher)
            // Sends no request unless both fields pass validation.
            ChangePasswordAction.OnUpdateClicked -> validateInput()

            is ChangePasswordAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.event)
            }

            is ChangePasswordAction.OnOtpResponse -> {
                // NavigateBack closes the OTP screen. ResendCode repeats the update without a
                // token or code and with reSendOtp true, so the next OTP model is marked as a
                // resend. SendOtpValue repeats it with the entered token and code. CleanError
                // clears the OTP error.
                when (action.otpResponse) {
                    is GenericOtpNavigation.NavigateBack -> emitEvent(Event.OnGenericOtp(null))
                    is GenericOtpNavigation.ResendCode -> changePasswordWithOtp(reSendOtp = true)
                    is GenericOtpNavigation.SendOtpValue -> changePasswordWithOtp(
                        token = action.otpResponse.token,
                        code = action.otpResponse.code
                    )
                    is GenericOtpNavigation.CleanError -> emitEvent(Event.OnOtpError(null))
                }
            }
        }
    }

    /**
     * The email field shows contactEmail, falling back to ibplusNumber when that is null. isIbZero
     * stays false when the role use case fails or returns no data.
     */
    private fun fetchData(user: User) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    inputEmail = it.inputEmail.copy(value = user.contactEmail ?: user.ibplusNumber),
                    isIbZero = getUserIberiaRoleUseCase.execute(Unit).getDataOrNull()?.isIBZero ?: false
                )
            }
        }
    }

    /**
     * The new password is checked with the registration rule; the current one is only checked for
     * being empty. For example, if the current password is empty and the new one passes, nothing
     * is sent, and both results are written so only the current field shows an error.
     */
    private fun validateInput() {
        val passwordValidation = validationUtils.validatePasswordToRegister(uiState.value.newPassword.value)
        val emptyPasswordValidation = validationUtils.validateEmpty(uiState.value.currentPassword.value)
        return if (passwordValidation.isValid() && emptyPasswordValidation.isValid()) {
            showLoading(true)
            changePasswordWithOtp()
        } else {
            _uiState.update {
                it.copy(
                    newPassword = it.newPassword.copy(validation = passwordValidation),
                    currentPassword = it.currentPassword.copy(validation = emptyPasswordValidation)
                )
            }
        }
    }

    /**
     * The first call carries no token or code, so the server may reply with an OTP request. The
     * request is built from whatever the fields hold when the coroutine starts.
     */
    private fun changePasswordWithOtp(
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        viewModelScope.launch {
            val request = UpdatePasswordRequestModel(
                currentPassword = uiState.value.currentPassword.value,
                newPassword = uiState.value.newPassword.value,
                token = token,
                code = code
            )
            val result = updateUserPasswordUseCase.execute(UpdateUserPasswordUseCase.Input(request))
            if (result is Either.Success) {
                // Log in with the new password, then check the saved biometric credentials
                showLoading(true)
                // Closes the OTP screen, if it is open, before the login step begins.
                emitEvent(Event.OnGenericOtp(null))
                onSuccessChangePassword()
            }
            if (result is Either.Failure) {
                onErrorResultWithOtp(result.error, reSendOtp, token, code)
            }
        }
    }

    /**
     * Logs in with the route's login identification and the new password. A failed login is shown
     * through onErrorResult, which also turns the loading indicator off.
     */
    private fun onSuccessChangePassword() {
        viewModelScope.launch {
            val userCredentials = UserCredentials(route.user.loginIdentification, uiState.value.newPassword.value)
            val result = logInUseCase.execute(userCredentials)
            if (result is Either.Success) {
                // If the check succeeds and both the identification and iv are present, the screen
                // is asked for a prompt built from that iv. If either is missing, the flow
                // finishes and stored credentials are left alone. If the check fails, stored
                // credentials are deleted first.
                val hasBiometricCredentialsSavedInDevice = hasBiometricCredentialsSavedUseCase.execute(Unit)
                if (hasBiometricCredentialsSavedInDevice is Either.Success) {
                    val biometricCredentialsOutputModel = hasBiometricCredentialsSavedInDevice.data
                    val identificationPair = biometricCredentialsOutputModel.identification
                    val ivPair = biometricCredentialsOutputModel.iv

                    // The prompt is only shown when both identification and iv are stored
                    if (identificationPair != null && ivPair != null) emitEvent(Event.ShowBiometricPrompt(iv = ivPair))
                    else {
                        onFinished()
                    }
                }
                if (hasBiometricCredentialsSavedInDevice is Either.Failure) {
                    onBiometricFailed()
                }
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * The deletion is awaited in the same coroutine before onFinished, so the success event
     * follows the delete; the delete result is not inspected.
     */
    private fun onBiometricFailed() {
        viewModelScope.launch {
            deleteCredentialsUseCase.execute(Unit)
            onFinished()
        }
    }

    /**
     * Acts only on the Store target; null or any other target does nothing. The store result is
     * discarded through getDataOrNull, so loading is hidden and the flow finishes whether or not
     * storing succeeded.
     */
    private fun onSuccessBiometric(biometricResultType: BiometricPromptManager.BiometricTarget?, cipher: Cipher) {
        viewModelScope.launch {
            when (biometricResultType) {
                BiometricPromptManager.BiometricTarget.Store -> {
                    viewModelScope.launch {
                        storeCredentialsUseCase.execute(
                            StoreCredentialsUseCase.Input(
                                route.user.memberId,
                                uiState.value.newPassword.value,
                                cipher
                            )
                        ).getDataOrNull()
                        showLoading(false)
                        onFinished()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Turns the loading indicator off before the success event, so the screen is never left
     * loading after it receives SuccessPasswordChanged.
     */
    internal fun onFinished() {
        showLoading(false)
        emitEvent(Event.SuccessPasswordChanged)
    }

    internal fun showLoading(value: Boolean) {
        _uiState.update { it.copy(loading = value) }
    }

    /**
     * OtpRequestedError hides loading and opens the OTP screen with the server's session data and
     * the resend flag. OtpValidationError is shown inside the OTP screen. Any other error that
     * follows a submitted token and code closes the OTP screen and shows a default alert. For
     * example, a generic failure after ResendCode has a null token, so it goes to onErrorResult.
     */
    private fun onErrorResultWithOtp(
        error: IberiaError? = null,
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        when (error) {
            is UserSecurityIberiaError.OtpRequestedError -> {
                showLoading(false)
                emitEvent(Event.OnGenericOtp(GenericOtpScreenModel(error.otpSessionData, reSendOtp)))
            }
            is UserSecurityIberiaError.OtpValidationError -> {
                emitEvent(Event.OnOtpError(OtpErrorType.VALIDATION))
            }
            else -> {
                if ((token != null && code != null)) {
                    emitEvent(Event.HideOtpAndShowAlert())
                } else {
                    onErrorResult(error)
                }
            }
        }
    }

    /**
     * Always hides loading and closes any OTP screen before choosing the alert. An expired session
     * gets its own alert type and texts. A null error gets a default model. A server error message
     * uses its reason. Any other error uses its message, or the generic error string when the
     * message is null.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        emitEvent(Event.OnGenericOtp(null))
        val errorUiModel = when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> {
                UiAlertModel(
                    type = UiAlertType.EXPIRED_SESSION,
                    title = UiText.StringResource(R.string.alert_title_info),
                    message = UiText.StringResource(R.string.alert_message_expired_session)
                )
            }

            null -> UiAlertModel()
            else -> {
                val errorReason = when (error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> {
                        error.reason.asUiText()
                    }

                    else -> error.message?.asUiText()
                        ?: UiText.StringResource(R.string.alert_message_generic_error)
                }
                UiAlertModel(
                    type = UiAlertType.ERROR,
                    message = errorReason
                )
            }
        }
        emitEvent(Event.ShowUiAlert(errorUiModel))
    }

    /**
     * Each event is emitted in its own coroutine, so callers never suspend while waiting for the
     * screen to collect it.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * inputEmail is disabled because it is only displayed; the two password fields start empty
     * with their own hints.
     */
    data class State(
        val loading: Boolean = false,
        val inputEmail: InputTextModel = InputTextModel(
            hint = UiText.StringResource(R.string.hint_ib_plus_mail),
            enabled = false
        ),
        val currentPassword: InputTextModel = InputTextModel(
            hint = UiText.StringResource(R.string.hint_current_password)
        ),
        val newPassword: InputTextModel = InputTextModel(
            hint = UiText.StringResource(R.string.hint_new_password_change)
        ),
        val isIbZero: Boolean = false
    )

    /**
     * ShowBiometricPrompt holds a ByteArray, so the generated equals compares array references,
     * not their contents.
     */
    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data object SuccessPasswordChanged : Event()
        data class ShowUiSnackBar(val model: CustomSnackBarModel) : Event()
        data class ShowBiometricPrompt(val iv: ByteArray) : Event()
        data class OnGenericOtp(val model: GenericOtpScreenModel?) : Event()
        data class OnOtpError(val error: OtpErrorType?) : Event()
        data class HideOtpAndShowAlert(val model: UiAlertModel = UiAlertModel()) : Event()
    }
}
