/*
 * Drives a sign-in screen for an existing member: the screen sends UiEvent values to setUiEvent,
 * which routes them to private handlers that rewrite one immutable UiState held in a state flow.
 * The identifier field is prefilled from a value read through ParameterService when the view model
 * is built. LogIn checks both fields, then in viewModelScope sets the loading flag around
 * LogInUseCase and either emits a one-off navigation event on success or stores an Error in the
 * state on failure. Sending AcceptError resets a shown error to NoError.
 */
package com.quanorex.android.presentation.screens.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.user.UserCredentials
import com.quanorex.android.domain.useCases.user.LogInUseCase
import com.quanorex.android.presentation.navigation.NavArg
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
) : ViewModel() {
    // region Public Api
    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.LogIn -> logIn()
            is UiEvent.UpdateIdentifier -> updateIdentifier(uiEvent.identifier)
            is UiEvent.UpdatePassword -> updatePassword(uiEvent.password)
            UiEvent.AcceptError -> acceptError()
        }
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<IberiaPlusExistingUserNavigationEvent>()
    val event: SharedFlow<IberiaPlusExistingUserNavigationEvent> = _event.asSharedFlow()

    // endregion

    // region Private members

    private val identifierParam: String by lazy {
        // A missing or null parameter yields an empty identifier, which the next LogIn marks as
        // invalid.
        parameterService.getValue(NavArg.RegisterIdentifier.key) as String? ?: ""
    }

    // Runs after the lazy delegate above has been initialized
    init {
        // Only the identifier value is replaced, so the password stays empty and both valid flags
        // stay true until the first LogIn.
        _uiState.update { it.copy(identifier = it.identifier.copy(value = identifierParam)) }
    }

    // endregion

    // region Private Methods
    private fun acceptError() {
        _uiState.update { it.copy(error = Error.NoError) }
    }

    private fun emitEvent(event: IberiaPlusExistingUserNavigationEvent) {
        // Each emit runs in its own coroutine, so logIn's coroutine does not wait on it, and with
        // no replay an event emitted while nothing collects is not kept.
        viewModelScope.launch { _event.emit(event) }
    }

    private fun logIn() {
        // The snapshot is read once, so both the credentials sent and the validity check use the
        // values as of this call, even if typing continues during the request.
        val state = _uiState.value
        if (state.identifier.value.isNotEmpty() && state.password.value.isNotEmpty()) {
            // Both fields are filled, so neither shows as invalid from an earlier attempt.
            _uiState.update {
                it.copy(
                    identifier = it.identifier.copy(valid = true),
                    password = it.password.copy(valid = true),
                )
            }
            viewModelScope.launch {
                // Loading is set inside the coroutine before the request and cleared in both
                // result branches below.
                showLoading()
                val result = logInUseCase.execute(
                    UserCredentials(
                        state.identifier.value,
                        state.password.value
                    )
                )

                if (result is Either.Success) {
                    showLoading(false)
                    emitEvent(IberiaPlusExistingUserNavigationEvent.NavigateToProfile)
                }

                if (result is Either.Failure) {
                    val error = result.error
                    showLoading(false)
                    // Only the InvalidCredential auth error maps to Error.InvalidCredential; every
                    // other failure becomes Error.Unknown, which stays until AcceptError.
                    _uiState.update {
                        it.copy(
                            error = if (error == IberiaError.AuthError.InvalidCredential) Error.InvalidCredential else Error.Unknown
                        )
                    }
                }
            }
        } else {
            // Typing leaves the valid flags unchanged until the next LogIn.
            _uiState.update {
                // For example, identifier "abc" and an empty password give identifier valid true
                // and password valid false, and no request is made.
                it.copy(
                    identifier = it.identifier.copy(valid = state.identifier.value.isNotEmpty()),
                    password = it.password.copy(valid = state.password.value.isNotEmpty()),
                )
            }
        }
    }

    private fun showLoading(show: Boolean = true) {
        _uiState.update { it.copy(loading = show) }
    }

    private fun updateIdentifier(newValue: String) {
        _uiState.update {
            it.copy(identifier = it.identifier.copy(value = newValue))
        }
    }

    private fun updatePassword(newValue: String) {
        _uiState.update {
            it.copy(password = it.password.copy(value = newValue))
        }
    }

    // endregion

    // region Public types

    data class UiState(
        val identifier: Field = Field(),
        val password: Field = Field(),
        val loading: Boolean = false,
        val error: Error = Error.NoError
    )

    data class Field(
        val value: String = "", val valid: Boolean = true
    )

    sealed class Error {
        object InvalidCredential : Error()
        object Unknown : Error()
        /**
         * The default in UiState and the value AcceptError restores.
         */
        object NoError : Error()
    }

    sealed class UiEvent {
        object AcceptError : UiEvent()
        data class UpdateIdentifier(val identifier: String) : UiEvent()
        data class UpdatePassword(val password: String) : UiEvent()
        object LogIn : UiEvent()
    }

    /**
     * Sent through the event flow rather than kept in UiState, so a later collector does not see
     * it again.
     */
    sealed class IberiaPlusExistingUserNavigationEvent {
        object NavigateToProfile : IberiaPlusExistingUserNavigationEvent()
    }

    // endregion
}
