/*
 * Runs a two-field name and surname form for check-in and turns a valid submission into a booking
 * lookup. The screen reads `uiState` and reports edits through `updateField`, then calls
 * `checkIn`, which validates both fields and calls the use case with them plus the locator and
 * check-in id taken from `ParameterService`. On success the surname and check-in info go to
 * `CheckinFlowConnector` before a one-shot `GoToCheckIn` event is emitted on `event`. On failure
 * the error stays in state until `acceptError` clears it.
 */
package com.quanorex.android.presentation.screens.checkin.duplicatedsurname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormField
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.domain.common.entities.common.CheckinId
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationForDuplicatedSurnameUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DuplicatedSurnameViewModel @Inject constructor(
    private val getBookingInformationForDuplicatedSurnameUseCase: GetBookingInformationForDuplicatedSurnameUseCase,
    private val checkInConnector: CheckinFlowConnector,
    private val parameterService: ParameterService,
    validationUtils: ValidationUtils,
) : ViewModel() {

    /**
     * Each field's validation block captures the `validationUtils` passed in, which is why the
     * state carries it. The defaults are two empty fields, not loading, no error and not dirty.
     */
    data class UiState(
        val validationUtils: ValidationUtils,
        val name: FormField<String> = FormField(
            requiredFieldId = DuplicatedSurnameFormField.NAME,
            validationBlock = { name -> validationUtils.validateName(name) },
        ),
        val surname: FormField<String> = FormField(
            requiredFieldId = DuplicatedSurnameFormField.SURNAME,
            validationBlock = { name -> validationUtils.validateSurname(name) },
        ),
        val isLoading: Boolean = false,
        val error: IberiaError = IberiaCoreError.None,
        val isDirty: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState(validationUtils))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<NavigationEvent>()
    val event: SharedFlow<NavigationEvent> = _event.asSharedFlow()

    /**
     * Lazy, so the parameter is read once, on the first successful submit, and later changes are
     * not seen. A missing value becomes an empty string.
     */
    private val locator: String by lazy {
        parameterService.getValue<String>(NavArgsKeys.Locator.key) ?: ""
    }

    private val checkinId: CheckinId by lazy {
        parameterService.getValue<CheckinId>(NavArgsKeys.CheckinId.key) ?: CheckinId("")
    }

    sealed class NavigationEvent {
        data class GoToCheckIn(val bookingInformation: BookingInformation) : NavigationEvent()
    }

    /**
     * Only the field's value is copied over, so its id and validation block are kept. An id that
     * is neither enum entry matches no branch and is ignored.
     */
    fun updateField(formFieldId: RequiredFieldId, value: String) {
        when (formFieldId) {
            DuplicatedSurnameFormField.NAME -> _uiState.update { it.copy(name = it.name.copy(value = value)) }
            DuplicatedSurnameFormField.SURNAME -> _uiState.update { it.copy(surname = it.surname.copy(value = value)) }
        }
    }

    fun checkIn() {
        // The dirty flag is set on every attempt, valid or not, and nothing here resets it.
        _uiState.update { it.copy(isDirty = true) }
        // This snapshot is what the coroutine sends and saves, so edits made while the request
        // runs are not used.
        val uiState = _uiState.value
        if (uiState.name.isValid() && uiState.surname.isValid()) {
            // When either field is invalid, nothing changes beyond `isDirty`: no loading and no
            // request.
            showLoading()
            viewModelScope.launch {
                val input = GetBookingInformationForDuplicatedSurnameUseCase.Input(
                    name = uiState.name.value ?: "",
                    surname = uiState.surname.value ?: "",
                    locator = locator,
                    checkinId = checkinId,
                )
                val result = getBookingInformationForDuplicatedSurnameUseCase.execute(input)
                if (result is Either.Success) {
                    val bookingInformation = result.data
                    // Loading ends before the data is saved and the event is emitted, so it is
                    // already off when navigation happens.
                    hideLoading()
                    checkInConnector.saveData(
                        uiState.surname.value ?: "",
                        bookingInformation.checkInInfo
                    )
                    // `_event` has no replay, so an event emitted while no collector is subscribed
                    // is lost.
                    emitEvent(NavigationEvent.GoToCheckIn(bookingInformation))
                }
                // A failure stores the error and ends loading. No event is
                // emitted.
                if (result is Either.Failure) {
                    val error = result.error
                    _uiState.update { it.copy(error = error, isLoading = false) }
                }
            }
        }
    }

    fun acceptError() {
        // Only the error is reset; `isLoading` was already cleared when the failure was stored.
        _uiState.update { it.copy(error = IberiaCoreError.None) }
    }

    private fun hideLoading() {
        _uiState.update { it.copy(isLoading = false) }
    }

    private fun showLoading() {
        _uiState.update { it.copy(isLoading = true) }
    }

    private fun emitEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Replaces the whole state at once, including `validationUtils` and the dirty flag.
     */
    internal fun setUiStateTesting(uiState: UiState) {
        _uiState.value = uiState
    }

    /**
     * Exposes each entry's fixed priority and id through `RequiredFieldId`: name has priority 1
     * and surname priority 2.
     */
    enum class DuplicatedSurnameFormField(
        val priority: Int,
        val id: String
    ) : RequiredFieldId {

        NAME(1, "name"),
        SURNAME(2, "surname");

        override fun priority(): Int = priority

        override fun id(): String = id
    }
}
