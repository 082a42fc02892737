/*
 * Drives a screen where the user enters an email to reset an expired password, or continues as a
 * guest. The email starts from a value read through ParameterService and lives in State, and it is
 * validated only when recovery is requested. A valid email sets loading and calls the reset use
 * case in viewModelScope. Success clears loading and emits OnRequestSuccess; failure clears
 * loading and emits a CustomAlert. One-off outcomes go through a SharedFlow with no replay, so an
 * event emitted while nothing collects is dropped.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.model.CustomAlertType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.user.RequestResetExpiredPasswordUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExpiredPasswordErrorViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val validationUtils: ValidationUtils,
    private val requestResetExpiredPasswordUseCase: RequestResetExpiredPasswordUseCase
): ViewModel() {

    /**
     * One-time outcomes for the screen to act on, kept apart from the persistent State.
     */
    sealed class Event{
        data class CustomAlert(
            val type: CustomAlertType = CustomAlertType.ERROR,
            val title: String = "",
            val msg: String = ""
        ) : Event()
        data object OnContinue : Event()
        data object OnRequestSuccess : Event()
        data class SendAnalyticEvent(val value: String):Event()
    }
    /**
     * identificationValid starts as success, so no error shows before the first validation.
     */
    data class State(
        val loading: Boolean = false,
        val identification: String = "",
        val identificationValid: Validation = Validation.SuccessFullValidation
    ) {
        fun isValid() = this.identificationValid == Validation.SuccessFullValidation
    }

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Read once at construction; a null value leaves identification empty.
     */
    private val email = parameterService.getValue<String>(NavArgsKeys.RegisterEmail.key)

    init {
        _state.update { it.copy(identification = email ?: "") }
    }

    /**
     * Any edit resets validity, so an earlier email error clears while the user types.
     */
    fun onIdentifierChange(value: String) = _state.update { it.copy(identification = value, identificationValid =  Validation.SuccessFullValidation) }
    fun onRecoverPasswordClicked(){
        // update runs synchronously, so the isValid check below already sees this validation
        // result.
        _state.update { oldState ->
            oldState.copy(identificationValid = validationUtils.validateEmail(oldState.identification))
        }
        if (state.value.isValid()) {
            startLoading()
            viewModelScope.launch {
                // The email is read from the state when the coroutine runs, not captured at the
                // click.
                val result = requestResetExpiredPasswordUseCase.execute(input = state.value.identification)
                if (result is Either.Success) {
                    hideLoading()
                    emitEvent(Event.OnRequestSuccess)
                }
                if (result is Either.Failure) {
                    onErrorResult(result.error)
                }
            }
        }
    }

    private fun startLoading() = _state.update { it.copy(loading = true) }
    private fun hideLoading() = _state.update { it.copy(loading = false) }
    private fun onErrorResult(error: IberiaError) {
        hideLoading()
        // A server message's reason is preferred; otherwise the error's message is used, or empty
        // when null. The alert keeps its default empty title and ERROR type.
        val reason = if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason else error.message.orEmpty()
        emitEvent(Event.CustomAlert(msg = reason))
    }

    fun onContinueAsGuest(){
        // The analytics event is launched before OnContinue.
        emitEvent(Event.SendAnalyticEvent(Analytics.Login.ENTER_AS_GUEST.value))
        emitEvent(Event.OnContinue)
    }
    /**
     * Each emit runs in its own coroutine, so callers need not suspend.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
