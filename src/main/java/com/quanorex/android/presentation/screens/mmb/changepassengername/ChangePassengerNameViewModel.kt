/*
 * ViewModel for a form that edits a passenger's first name and surname on an existing order. It
 * prefills both fields from the ChangeOrderModel read from ParameterService and keeps all screen
 * state in one UiState StateFlow. One-off navigation goes out through a separate SharedFlow. The
 * screen sends UiEvents: UpdateField edits values, ShowConfirmationChange validates and emits
 * ShowConfirmationPanel only when both fields pass, and ChangeName submits the current values
 * through ChangeOrderUseCase. On success it navigates back; on failure it sets a MessageEvent that
 * stays until AcceptError.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.ChangeOrderModel
import com.quanorex.android.domain.useCases.order.ChangeOrderUseCase
import com.quanorex.android.presentation.navigation.NavArg
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.FormField.Validation.Empty
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.FormField.Validation.InvalidCharacters
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.FormField.Validation.Valid
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.MessageEvent.NoMessageEvent
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.MessageEvent.NotAllowedError
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.MessageEvent.UnknownError
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.NavigationEvent.NavigateToBack
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.NavigationEvent.ShowConfirmationPanel
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.UiEvent.AcceptError
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.UiEvent.ChangeName
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.UiEvent.ShowConfirmationChange
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.UiEvent.UpdateField
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePassengerNameViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val changeOrderUseCase: ChangeOrderUseCase
) : ViewModel() {

    /**
     * Every change goes through update with copy, so collectors always receive a whole new
     * UiState.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _event = MutableSharedFlow<NavigationEvent>()
    val event: SharedFlow<NavigationEvent> = _event.asSharedFlow()

    /**
     * Read once, on first access. A missing value gives null, which the prefill and submit code
     * turn into empty strings. A stored value of another type makes the cast throw.
     */
    private val changeOrderModel: ChangeOrderModel? by lazy {
        parameterService.getValue(NavArg.ChangeOrder.key) as ChangeOrderModel?
    }

    /**
     * A missing model or personalInfoDTO leaves a field empty. An empty field is reported as Empty
     * on the next confirmation attempt.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    name = it.name.copy(value = changeOrderModel?.personalInfoDTO?.firstName ?: ""),
                    surname = it.surname.copy(value = changeOrderModel?.personalInfoDTO?.firstSurname ?: "")
                )
            }
        }
    }

    fun setUiEvent(event: UiEvent) {
        when(event) {
            // Only clears the message; loading and field values are left as they are.
            AcceptError -> _uiState.update { it.copy(messageEvent = NoMessageEvent) }
            ChangeName -> changeName()
            is UpdateField -> update(event.field)
            ShowConfirmationChange -> showConfirmationChange()
        }
    }

    /**
     * emit is a suspending call, so it runs in its own coroutine and callers can stay
     * non-suspending.
     */
    private fun emitEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Emptiness is checked before characters, so "" is reported as Empty, never InvalidCharacters.
     * Example: name "Ana" with surname "" gives name Valid, surname Empty, and no panel is shown.
     */
    private fun showConfirmationChange() {
        val nameValidation =
            if (_uiState.value.name.value.isEmpty()) Empty
            else if (!StringUtils.isValidString(_uiState.value.name.value)) InvalidCharacters
            else Valid

        val surnameValidation =
            if (_uiState.value.surname.value.isEmpty()) Empty
            else if (!StringUtils.isValidString(_uiState.value.surname.value)) InvalidCharacters
            else Valid

        // Both results are written even when Valid, so errors left over from an earlier attempt
        // are cleared.
        _uiState.update {
            it.copy(
                name = it.name.copy(validation = nameValidation),
                surname = it.surname.copy(validation = surnameValidation)
            )
        }

        if (nameValidation == Valid && surnameValidation == Valid)
            emitEvent(ShowConfirmationPanel)
    }

    /**
     * Builds a fresh ChangeOrderModel from the stored order and passenger ids, or "" when there is
     * no model, plus the current field values. The values are not validated again here.
     */
    private fun changeName() {
        viewModelScope.launch {
            showLoading()

            val result = changeOrderUseCase.execute(
                ChangeOrderUseCase.Input(
                    ChangeOrderModel(
                        orderId = changeOrderModel?.orderId ?: "",
                        passengerId = changeOrderModel?.passengerId ?: "",
                        personalInfoDTO = ChangeOrderModel.PersonalInfoModel(
                            firstName = _uiState.value.name.value,
                            firstSurname = _uiState.value.surname.value
                        )
                    )
                )
            )
            // Loading is turned off before navigating back, so the state no longer shows loading
            // after the screen leaves.
            if (result is Either.Success) {
                showLoading(false)
                emitEvent(NavigateToBack)
            }
            // ServerErrorMessage maps to NotAllowedError with no message text; any other error
            // maps to UnknownError. Loading and the message are set in the same update.
            if (result is Either.Failure) {
                when (result.error) {
                    is IberiaError.CommonError.ServerErrorMessage -> _uiState.update { it.copy(loading = false, messageEvent = NotAllowedError()) }
                    else -> _uiState.update { it.copy(loading = false, messageEvent = UnknownError) }
                }
            }
        }
    }

    /**
     * Defaults to true, so showLoading() turns the indicator on and showLoading(false) turns it
     * off.
     */
    private fun showLoading(show: Boolean = true) = _uiState.update { it.copy(loading = show) }

    /**
     * Only the value changes. The field's validation stays as last computed until the next
     * ShowConfirmationChange.
     */
    private fun update(field: Field) {
        viewModelScope.launch {
            when (field) {
                is Field.Name -> _uiState.update { it.copy(name = it.name.copy(value = field.value)) }
                is Field.Surname -> _uiState.update { it.copy(surname = it.surname.copy(value = field.value)) }
            }
        }
    }

    data class UiState(
        val name: FormField = FormField(),
        val surname: FormField = FormField(),
        val loading: Boolean = false,
        val messageEvent: MessageEvent = NoMessageEvent
    )

    data class FormField(
        val value: String = "",
        val validation: Validation = Valid
    ) {
        /**
         * Declared in the body, so it is left out of equals and copy. It is computed again for
         * each new instance, including those made by copy.
         */
        val isValid = validation == Valid

        sealed class Validation {
            object Valid : Validation()
            object Empty : Validation()
            object InvalidCharacters : Validation()
        }
    }

    sealed class Field {
        data class Name(val value: String) : Field()

        data class Surname(val value: String) : Field()
    }

    sealed class MessageEvent {
        object UnknownError : MessageEvent()
        object NoMessageEvent : MessageEvent()
        /**
         * message defaults to null, and this ViewModel always creates it without text.
         */
        data class NotAllowedError(val message: String? = null) : MessageEvent()
    }

    sealed class NavigationEvent {
        object ShowConfirmationPanel : NavigationEvent()
        object NavigateToBack : NavigationEvent()
    }

    sealed class UiEvent {
        /**
         * Carries which field changed and its full new text, not a single keystroke.
         */
        data class UpdateField(val field: Field) : UiEvent()
        object ShowConfirmationChange : UiEvent()
        object ChangeName : UiEvent()
        object AcceptError : UiEvent()
    }
}
