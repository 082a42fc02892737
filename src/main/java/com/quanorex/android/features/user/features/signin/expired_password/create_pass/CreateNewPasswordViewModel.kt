/*
 * Drives a screen where a user sets a new password after a reset and is then signed in with it.
 * Typed input and validation results live in a State held by a StateFlow. When the user taps log
 * in, the password is validated and, if it passes, a reset call runs using the token, member and
 * identifier read once from ParameterService at construction. A login with the new password
 * follows. Results reach the UI as one-shot Events on a SharedFlow, and the loading flag is
 * switched on before the calls and off on every outcome.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.connect.LoginConnectable
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.model.CustomAlertType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.credentials.usecase.ResetPasswordUseCase
import com.quanorex.android.domain.user.login.usecase.LogInUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CreateNewPasswordViewModel @Inject constructor(
    private val parameterService: ParameterService,
    val connectable: LoginConnectable,
    private val validationUtils: ValidationUtils,
    private val logInUseCase: LogInUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel() {

    /**
     * With no replay or buffer configured, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * These are read once when the ViewModel is built. A null token or member makes onLogInClicked
     * show the generic error instead of calling the reset.
     */
    private var resetToken: String? =
        parameterService.getValue(NavArgsKeys.PasswordResetToken.key) as String?
    private var member: String? =
        parameterService.getValue(NavArgsKeys.PasswordResetMember.key) as String?
    private var programmeIdentifier: String? =
        parameterService.getValue(NavArgsKeys.PasswordResetIdentifier.key) as String?

    fun onPasswordChange(value: String) = _state.update {
        // Each edit sets passwordValid back to success, hiding any earlier error until the next
        // log-in attempt validates again.
        it.copy(
            password = value,
            passwordValid = Validation.SuccessFullValidation,
        )
    }

    fun onLogInClicked() {
        _state.update {
            it.copy(
                passwordValid = validationUtils.validatePasswordToRegister(it.password),
            )
        }

        // State is read after the update above, so isValid sees the validation result just
        // computed.
        if (state.value.isValid()) {
            startLoading()
            viewModelScope.launch {
                // This check runs after startLoading, and showGenericError clears the loading flag
                // again.
                if (member == null || resetToken == null) {
                    showGenericError()
                    return@launch
                }
                resetPasswordUseCase.execute(
                    ResetPasswordUseCase.Input(
                        programmeIdentifier = programmeIdentifier ?: "IBP",
                        memberIdentifier = member!!,
                        newPassword = state.value.password,
                        resetToken = resetToken!!
                    )
                ).apply {
                    // A successful reset chains into the login. A failed reset hides loading and
                    // shows an alert with the error text.
                    if (this is Either.Success) loginUser()
                    if (this is Either.Failure) onErrorResult(error)
                }
            }
        }
    }

    private suspend fun loginUser() {
        // Both outcomes clear loading. Success emits OnSuccessLogin and failure emits
        // ContinueToHome.
        logInUseCase.execute(UserCredentials(member!!, state.value.password)).apply {
            if (this is Either.Success) {
                hideLoading()
                emitEvent(Event.OnSuccessLogin)
            }
            if (this is Either.Failure) {
                hideLoading()
                // the password was already reset, so a failed login still continues to home
                emitEvent(Event.ContinueToHome)
            }
        }
    }

    private fun startLoading() = _state.update { it.copy(loading = true) }

    private fun hideLoading() = _state.update { it.copy(loading = false) }

    /**
     * A ServerErrorMessage shows its reason. Any other error shows its message, or an empty string
     * when that message is null.
     */
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        emitEvent(
            Event.CustomAlert(
                msg = error.run {
                    if (this is IberiaCommonError.CommonError.ServerErrorMessage) {
                        reason
                    } else {
                        message ?: ""
                    }
                }
            )
        )
    }

    /**
     * Emits a CustomAlert with its defaults: ERROR type, empty title and empty message.
     */
    fun showGenericError() {
        hideLoading()
        emitEvent(Event.CustomAlert())
    }

    /**
     * emit is a suspend call, so each event gets its own coroutine in viewModelScope. This lets
     * non-suspending callers use it.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    data class State(
        val loading: Boolean = false,
        val password: String = "",
        val passwordValid: Validation = Validation.SuccessFullValidation,
        val loginCredentialsSaved: String? = null,
    ) {
        /**
         * Only passwordValid decides validity. The loading, password and loginCredentialsSaved
         * fields are not checked.
         */
        fun isValid() = (
                passwordValid == Validation.SuccessFullValidation
                )
    }

    /**
     * One-shot outcomes for the screen to handle: alerts, plus the navigation results that follow
     * a successful reset.
     */
    sealed class Event {
        data class CustomAlert(
            val type: CustomAlertType = CustomAlertType.ERROR,
            val title: String = "",
            val msg: String = "",
        ) : Event()

        data class SendAnalyticEvent(val value: String) : Event()
        data object ContinueToHome : Event()
        data object OnSuccessLogin : Event()
    }
}
