/*
 * Holds the state of a form that edits a passenger's first name and first surname on an order, and
 * submits the change. The starting values come from a ChangePassengerNameModel read from
 * ParameterService, and the same model supplies the order and passenger ids when the form is
 * submitted. The screen sends UiEvent values to setUiEvent. UpdateField stores typed text.
 * ShowConfirmationChange validates both fields. ChangeName calls the use case. Results flow back
 * through uiState, which carries the fields, the loading flag and any message, and through the
 * one-off event flow, which carries the confirmation panel and back navigation.
 */
package com.quanorex.android.features.mmb.features.changepassengername

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.common.useCases.order.ChangePassengerNameInOrderUseCase
import com.quanorex.android.domain.core.Either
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
        private val changePassengerNameInOrderUseCase: ChangePassengerNameInOrderUseCase
) : ViewModel() {


    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This flow uses the default settings, so it keeps no replay: an event emitted while no
     * collector is subscribed is lost, and a later collector never sees it.
     */
    private val _event = MutableSharedFlow<NavigationEvent>()
    val event: SharedFlow<NavigationEvent> = _event.asSharedFlow()

    /**
     * The model is read on first access and then cached. If the parameter is absent, the value is
     * null, so the prefill shows empty strings and the submit sends empty ids.
     */
    private val changePassengerNameModel by lazy {
        parameterService.getValue(NavArgsKeys.ChangeOrder.key) as ChangePassengerNameModel?
    }


    init {
        // Prefill the form with the passenger's current name
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                        name = it.name.copy(
                                value = changePassengerNameModel?.personalInfoDTO?.firstName ?: ""
                        ),
                        surname = it.surname.copy(
                                value = changePassengerNameModel?.personalInfoDTO?.firstSurname ?: ""
                        )
                )
            }
        }
    }

    /**
     * This is the single entry point for screen input. Each branch either changes uiState directly
     * or starts coroutine work in viewModelScope.
     */
    fun setUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UpdateField -> update(event.field)
            UiEvent.ShowConfirmationChange -> showConfirmationChange()
            UiEvent.ChangeName -> changeName()
            // Resetting the message to NoMessageEvent stops the same dialog from being shown again
            // the next time the state is collected.
            UiEvent.AcceptError -> _uiState.update {
                it.copy(messageEvent = MessageEvent.NoMessageEvent)
            }
        }
    }

    /**
     * emit suspends, so it runs in a launched coroutine, which lets callers that cannot suspend
     * fire events.
     */
    private fun emitEvent(event: NavigationEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun showConfirmationChange() {
        // The checks run in order, so an empty value becomes Empty rather than InvalidCharacters.
        // For example, "" gives Empty, and text that fails isValidString gives InvalidCharacters.
        val nameValidation: FormField.Validation = when {
            uiState.value.name.value.isEmpty() -> FormField.Validation.Empty
            !StringUtils.isValidString(uiState.value.name.value) -> FormField.Validation.InvalidCharacters
            else -> FormField.Validation.Valid
        }

        val surnameValidation: FormField.Validation = when {
            uiState.value.surname.value.isEmpty() -> FormField.Validation.Empty
            !StringUtils.isValidString(uiState.value.surname.value) -> FormField.Validation.InvalidCharacters
            else -> FormField.Validation.Valid
        }

        // Both results are written back even when they fail, so the screen can show an error for
        // each field. The new result replaces any error left from an earlier attempt.
        _uiState.update {
            it.copy(
                    name = it.name.copy(validation = nameValidation),
                    surname = it.surname.copy(validation = surnameValidation)
            )
        }

        // The panel is shown only when both fields pass. The request itself waits for a later
        // ChangeName event.
        if (nameValidation == FormField.Validation.Valid
                && surnameValidation == FormField.Validation.Valid
        ) {
            emitEvent(NavigationEvent.ShowConfirmationPanel)
        }
    }


    private fun changeName() {
        viewModelScope.launch {

            showLoading()
            // The request takes the latest typed values from uiState and the ids from the
            // navigation model, using "" for either id when that model is missing.
            val useCase = changePassengerNameInOrderUseCase.execute(
                    ChangePassengerNameInOrderUseCase.Input(
                            ChangePassengerNameModel(
                                    orderId = changePassengerNameModel?.orderId ?: "",
                                    passengerId = changePassengerNameModel?.passengerId ?: "",
                                    personalInfoDTO = ChangePassengerNameModel.PersonalInfoModel(
                                            firstName = uiState.value.name.value,
                                            firstSurname = uiState.value.surname.value
                                    )
                            )
                    )
            )

            // On success, loading is cleared before the back navigation is emitted.
            if (useCase is Either.Success) {
                useCase.data
                showLoading(false)
                emitEvent(NavigationEvent.NavigateToBack)
            }

            // A ServerErrorMessage maps to NotAllowedError with a null message, and every other
            // error maps to UnknownError. Each case clears loading in the same update.
            if (useCase is Either.Failure) {
                when (useCase.error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> {
                        _uiState.update {
                            it.copy(loading = false, messageEvent = MessageEvent.NotAllowedError(null))
                        }
                    }
                    else -> {
                        _uiState.update {
                            it.copy(loading = false, messageEvent = MessageEvent.UnknownError)
                        }
                    }
                }
            }
        }
    }

    private fun showLoading(show: Boolean = true) {
        _uiState.update {
            it.copy(loading = show)
        }
    }

    /**
     * Only the value is replaced. A field marked Empty keeps that marker while the user types,
     * until the next ShowConfirmationChange checks it again.
     */
    private fun update(field: Field) {
        viewModelScope.launch {
            when (field) {
                is Field.Name -> {
                    _uiState.update { it.copy(name = it.name.copy(value = field.value)) }
                }
                is Field.Surname -> {
                    _uiState.update { it.copy(surname = it.surname.copy(value = field.value)) }
                }
            }
        }
    }

    data class FormField(
            val value: String = "",
            val validation: Validation = Validation.Valid
    ) {
        /**
         * This property is computed once, when the instance is built. Each copy with a new
         * validation creates a new instance, so it stays in step. For example, FormField("",
         * Validation.Empty).isValid is false.
         */
        val isValid = validation == Validation.Valid

        sealed class Validation {
            object Valid : Validation()
            object Empty : Validation()
            object InvalidCharacters : Validation()
        }
    }

    /**
     * The message is kept in uiState rather than sent on the event flow, so it stays there until
     * AcceptError clears it.
     */
    sealed class MessageEvent {
        object NoMessageEvent : MessageEvent()
        data class NotAllowedError(val message: String?) : MessageEvent()
        object UnknownError : MessageEvent()
    }

    data class UiState(
            val name: FormField = FormField(),
            val surname: FormField = FormField(),
            val loading: Boolean = false,
            val messageEvent: MessageEvent = MessageEvent.NoMessageEvent
    )


    sealed class UiEvent {
        object ChangeName : UiEvent()
        object ShowConfirmationChange : UiEvent()
        object AcceptError : UiEvent()
        data class UpdateField(val field: Field) : UiEvent()
    }


    sealed class Field {
        data class Name(val value: String) : Field()
        data class Surname(val value: String) : Field()
    }

    /**
     * These one-off actions go through the event flow and not uiState, so they do not fire again
     * when the state is collected anew.
     */
    sealed class NavigationEvent {
        object NavigateToBack : NavigationEvent()
        object ShowConfirmationPanel : NavigationEvent()
    }
}
