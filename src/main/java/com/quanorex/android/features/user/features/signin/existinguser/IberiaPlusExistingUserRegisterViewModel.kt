/*
 * Backs a sign-in form for an existing account: it keeps the identifier and password, each with a
 * validation result, in a StateFlow, takes user input through onAction, and sends one-off alerts
 * or navigation through a SharedFlow. The identifier starts from a navigation parameter. Logging
 * in calls the use case only when both fields hold text; otherwise it only fills in validation
 * results, and the presence of "@" picks email or frequent flyer number checks.
 */
package com.quanorex.android.features.user.features.signin.existinguser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.user.login.usecase.LogInUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IberiaPlusExistingUserRegisterViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val logInUseCase: LogInUseCase,
    private val validationUtils: ValidationUtils
) : ViewModel() {

    /**
     * The default validation is a success, so a field the user has not yet submitted shows no
     * error.
     */
    data class Field(
        val value: String = "",
        val valid: Validation = Validation.SuccessFullValidation
    )

    data class UiState(
        val identifier: Field = Field(),
        val password: Field = Field(),
        val loading: Boolean = false
    )

    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        object NavigateToProfile : Event()
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * A missing parameter becomes an empty string, so the identifier field simply starts blank.
     */
    private val identifierParam by lazy {
        (parameterService.getValue(NavArgsKeys.RegisterIdentifier.key) as String?).orEmpty()
    }

    init {
        _uiState.update {
            it.copy(
                identifier = it.identifier.copy(value = identifierParam)
            )
        }
    }

    fun onAction(action: IbPlusExistingUserRegisterAction) =
        when (action) {
            is IbPlusExistingUserRegisterAction.LogIn -> logIn()
            is IbPlusExistingUserRegisterAction.UpdateIdentifier -> updateIdentifier(action.identifier)
            is IbPlusExistingUserRegisterAction.UpdatePassword -> updatePassword(action.password)
        }

    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun logIn() {
        // `it` is the state at the moment of the call, so the credentials sent are the ones shown
        // then, even if the fields change while the request runs.
        _uiState.value.let {
            if (it.identifier.value.isNotEmpty() && it.password.value.isNotEmpty()) {
                // Both fields hold text, so an error from an earlier attempt is cleared
                _uiState.update { s ->
                    s.copy(
                        identifier = s.identifier.copy(valid = Validation.SuccessFullValidation),
                        password = s.password.copy(valid = Validation.SuccessFullValidation)
                    )
                }
                viewModelScope.launch {
                    // Loading is set before the suspending call and cleared on both outcomes
                    // before any event is emitted.
                    showLoading(true)
                    when (val response = logInUseCase.execute(
                        UserCredentials(
                            it.identifier.value,
                            it.password.value
                        )
                    )) {
                        is Either.Success -> {
                            showLoading(false)
                            emitEvent(Event.NavigateToProfile)
                        }
                        is Either.Failure -> {
                            showLoading(false)
                            // Only an invalid credential gets the specific password message; any
                            // other error shows an alert built from UiAlertModel defaults.
                            when (response.error) {
                                is IberiaCommonError.AuthError.InvalidCredential -> emitEvent(
                                    Event.ShowUiAlert(UiAlertModel(message = UiText.StringResource(R.string.label_title_error_pass_login)))
                                )
                                else -> emitEvent(Event.ShowUiAlert())
                            }
                        }
                    }
                }
            } else {
                // A field is empty: show the validation result of both fields
                _uiState.update { s ->
                    s.copy(
                        identifier = s.identifier.copy(
                            valid = if (s.identifier.value.contains("@")) {
                                validationUtils.validateEmail(s.identifier.value)
                            } else {
                                // For example, "12345678" or an empty identifier has no "@" and
                                // goes to the frequent flyer number check, even when the password
                                // is the empty field.
                                validationUtils.validateFrequentFlyerNumber(s.identifier.value)
                            }
                        ),
                        password = s.password.copy(
                            valid = validationUtils.validatePasswordToRegister(s.password.value)
                        )
                    )
                }
            }
        }
    }

    /**
     * The default of true lets a plain call show the spinner; false must be passed explicitly to
     * hide it.
     */
    private fun showLoading(show: Boolean = true) {
        _uiState.update {
            it.copy(loading = show)
        }
    }

    private fun updateIdentifier(newValue: String) {
        // The stored validation result is kept, so an earlier error stays in the state until the
        // next logIn.
        _uiState.update {
            it.copy(
                identifier = it.identifier.copy(value = newValue),
            )
        }
    }

    /**
     * As with the identifier, the validation result is left as it is, so an earlier password error
     * stays in the state until the next logIn.
     */
    private fun updatePassword(newValue: String) {
        _uiState.update {
            it.copy(
                password = it.password.copy(value = newValue)
            )
        }
    }
}
