/*
 * Drives the final confirmation step of deleting a user account. A checkbox must be ticked before
 * the delete use case runs with a reason read from parameter storage. Screen state is exposed as a
 * StateFlow of UiState, and one-off navigation as a SharedFlow of Event. deleteUser marks the form
 * dirty and revalidates the checkbox through switchState. Only when the box is ticked does it
 * launch the deletion, which ends either in a GoHome event or in an error kept in state until
 * clearError resets it.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.useCases.user.DeleteUserUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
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

class DeleteUserConfirmViewModel @Inject constructor(
    private val deleteUserUseCase: DeleteUserUseCase,
    private val parameterService: ParameterService
) : ViewModel() {
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Read lazily, so the stored reason is fetched once, on the first confirmed deletion; a null
     * value is sent to the use case as an empty string.
     */
    private val reason: String? by lazy {
        parameterService.getValue(NavArgsKeys.DeleteUserReason.key)
    }

    private fun emitEvent(event: Event) {
        // The flow has no replay, so an event emitted while no collector is active is dropped.
        viewModelScope.launch { _event.emit(event) }
    }

    fun deleteUser() {
        // Setting isDirty before switchState makes an unticked box count as invalid from this
        // point on.
        _state.update { it.copy(isDirty = true) }
        switchState(isButtonChecked = state.value.isChecked)
        if (state.value.isChecked) {
            viewModelScope.launch {
                _state.update { it.copy(isLoading = true) }
                val result = deleteUserUseCase.execute(input = reason.orEmpty())
                if (result is Either.Success) {
                    _state.update { it.copy(isLoading = false) }
                    emitEvent(Event.GoHome)
                }
                if (result is Either.Failure) {
                    val error = result.error
                    _state.update { it.copy(isLoading = false, isError = error) }
                }
            }
        }
    }

    fun switchState(isButtonChecked: Boolean) {
        _state.update {
            // Before any attempt the form counts as valid even when unticked. After one attempt,
            // unticked gives isValid false and ticked gives true.
            it.copy(
                isChecked = isButtonChecked,
                isValid = isButtonChecked || it.isDirty.not()
            )
        }
    }

    sealed class Event {
        data object GoHome : Event()
    }

    data class UiState(
        val isLoading: Boolean = false,
        val isChecked: Boolean = false,
        val isValid: Boolean = true,
        val isDirty: Boolean = false,
        val isError: IberiaError = IberiaCoreError.None
    )

    fun clearError() {
        _state.update { it.copy(isError = IberiaCoreError.None) }
    }

    /**
     * Only for testing purposes
     */
    internal fun setUiStateTesting(uiState: UiState) {
        _state.update { uiState }
    }
}
