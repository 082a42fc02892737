/*
 * Backs a screen that lets the user add, change or remove a name for the booking identified by a
 * locator read from the parameter service. Screen state is published as a StateFlow of UiState,
 * and one-off outcomes such as a finished save or delete go out through a SharedFlow of Event.
 * initializeForm loads the current name and is the only place that installs the name field's
 * validation block, so updateBookingName's validity check relies on it having run. Update and
 * delete failures are stored as the state's error until acceptError resets it.
 */
package com.quanorex.android.features.mmb.features.bookingname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormField
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import com.quanorex.android.domain.common.useCases.order.bookingname.DeleteBookingNameUseCase
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase
import com.quanorex.android.domain.common.useCases.order.bookingname.UpdateBookingNameUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.dataOrNull
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeBookingNameViewModel @Inject constructor(
    private val updateBookingNameUseCase: UpdateBookingNameUseCase,
    private val deleteBookingNameUseCase: DeleteBookingNameUseCase,
    private val getBookingNameUseCase: GetBookingNameUseCase,
    private val parameterService: ParameterService,
    private val validationUtils: ValidationUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once, on first use. A missing or null value becomes an empty string, while a value that
     * is not a String fails the cast.
     */
    private val locator by lazy {
        parameterService.getValue(NavArgsKeys.Locator.key) as String? ?: ""
    }

    init {
        ibAnalyticsManager.sendViewEvent("Nombrar reserva")
    }

    /**
     * Lets tests put the screen into any state directly, without going through the use cases.
     */
    internal fun setUiStateTesting(uiState: UiState) {
        _uiState.value = uiState
    }

    fun initializeForm() {
        viewModelScope.launch {
            val bookingName = getBookingNameUseCase.execute(locator).dataOrNull
            // The existing name fills the field, and isNewForm is true when that name is null or
            // empty.
            _uiState.update { state ->
                state.copy(
                    name = state.name.copy(
                        value = bookingName,
                        validationBlock = { value -> validationUtils.validateRange(value, 1..MAX_LENGTH_NAME) },
                    ),
                    isNewForm = bookingName.isNullOrEmpty(),
                )
            }
        }
    }

    fun deleteBookingName() {
        viewModelScope.launch {
            val result = deleteBookingNameUseCase.execute(locator)
            // Success and Failure are checked separately. A result that is neither sends no
            // analytics, emits no event and records no error.
            if (result is Either.Success) {
                ibAnalyticsManager.sendLinkEvent(parameters = mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to deleteEvent))
                emitEvent(Event.UpdatedBookingName)
            }
            if (result is Either.Failure) {
                _uiState.update { state ->
                    state.copy(error = result.error)
                }
            }
        }
    }

    fun updateBookingName() {
        // isDirty is set before the validity check, so the form is marked as submitted even when
        // the save is skipped.
        _uiState.update { state ->
            state.copy(isDirty = true)
        }

        // This snapshot is taken after isDirty is set, and the coroutine sends its name. Edits
        // made while the request runs do not change what is sent.
        val currentUiState = _uiState.value
        if (currentUiState.name.isValid) {
            viewModelScope.launch {
                val result = updateBookingNameUseCase.execute(
                    UpdateBookingNameUseCase.Input(
                        locator,
                        currentUiState.name.value ?: "",
                    ),
                )
                if (result is Either.Success) {
                    ibAnalyticsManager.sendLinkEvent(parameters = mapOf(AnalyticsParameters.EVENT_ACTION_EP122 to addEvent))
                    emitEvent(Event.UpdatedBookingName)
                }
                if (result is Either.Failure) {
                    _uiState.update { state ->
                        state.copy(error = result.error)
                    }
                }
            }
        }
    }

    fun updateNameField(newValue: String) {
        // Longer input is dropped whole, not cut down. For example, pasting 20 characters keeps
        // the previous value.
        if (newValue.length <= MAX_LENGTH_NAME) {
            _uiState.update { state ->
                state.copy(name = state.name.copy(value = newValue))
            }
        }
    }

    /**
     * Resets the error to None so the error no longer sits in state.
     */
    fun acceptError() {
        _uiState.update { state ->
            state.copy(error = IberiaCoreError.None)
        }
    }

    /**
     * Emitting in its own coroutine keeps the caller from waiting on the suspending emit.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    data class UiState(
        val name: FormField<String> = FormField(ChangeBookingNameFormField.NAME),
        val isLoading: Boolean = false,
        val error: IberiaError = IberiaCoreError.None,
        val messageEvent: Event = Event.NoMessageEvent,
        val isDirty: Boolean = false, // when user try to update booking name at least one time
        val isNewForm: Boolean = true, // true when the booking has no name yet
    )

    sealed class Event {
        data object UpdatedBookingName : Event()
        data object NoMessageEvent : Event()
    }

    /**
     * Exposes the name field's priority and id through RequiredFieldId.
     */
    enum class ChangeBookingNameFormField(val priority: Int, val id: String) : RequiredFieldId {
        NAME(1, "name");

        override fun priority(): Int = priority

        override fun id(): String = id
    }

    /**
     * The two labels are the values sent under EVENT_ACTION_EP122 after a successful save or
     * delete.
     */
    companion object {
        private const val MAX_LENGTH_NAME = 16
        private const val addEvent = "Añadir nombre reserva"
        private const val deleteEvent = "Eliminar nombre reserva"
    }
}
