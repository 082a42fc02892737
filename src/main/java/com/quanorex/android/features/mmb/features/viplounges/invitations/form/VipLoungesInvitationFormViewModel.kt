/*
 * Drives a screen form that either sends a new lounge invitation or cancels an existing one. The
 * screen state is a VipLoungesInvitationForm read once, lazily, from ParameterService. Its subtype
 * decides which fields initialize builds and whether send or cancel can reach the network: Empty
 * for send, Edit for cancel. The screen forwards user actions through setUiEvent, and each action
 * changes the single UiState held in a StateFlow. Send and cancel run their use case in
 * viewModelScope; on success they store the returned model in ParameterService, push it to
 * searchTripsConnectable and emit a one-shot GoBackToInvitationList event. Failures become an
 * Error kept in state until HideAlert clears it.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.connect.SearchTripsConnectable
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesInvitationModel
import com.quanorex.android.domain.mmb.viplounges.usecases.CancelVipLoungesInvitationUseCase
import com.quanorex.android.domain.mmb.viplounges.usecases.SendVipLoungesInvitationUseCase
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesInvitationForm
import com.quanorex.android.features.mmb.features.viplounges.invitations.model.VipLoungesUiModel
import com.quanorex.android.features.mmb.navigation.MMBNavArgsKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collaborators are injected; besides the two use cases, ParameterService serves both as the input
 * channel (form arguments) and the output channel (updated lounges model for the previous screen).
 */
class VipLoungesInvitationFormViewModel @Inject constructor(
    private val sendVipLoungesInvitationUseCase: SendVipLoungesInvitationUseCase,
    private val cancelVipLoungesInvitationUseCase: CancelVipLoungesInvitationUseCase,
    private val validator: VipLoungesInvitationFormValidator,
    private val parameterService: ParameterService,
    private val searchTripsConnectable: SearchTripsConnectable,
    private val vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics
) : ViewModel() {

    /**
     * All screen state lives in this one immutable UiState, and every change goes through update
     * with copy, so collectors always receive a whole new snapshot.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Default MutableSharedFlow has no replay, so a navigation event emitted while nothing is
     * collecting is dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read on first access and cached for the life of the view model. A missing value gives null,
     * which makes initialize keep the default form and makes both send and cancel do nothing.
     */
    private val vipLoungesInvitationForm by lazy {
        parameterService.getValue(MMBNavArgsKeys.VipLoungesInvitationForm.key) as VipLoungesInvitationForm?
    }

    /**
     * Single entry point for screen actions; each event maps to one handler. The cancel button
     * only raises the confirmation flag, and the real cancel waits for a separate CancelInvitation
     * event.
     */
    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.UpdateField -> {
                updateField(uiEvent)
            }

            UiEvent.CancelInvitation -> {
                cancelInvitation()
            }

            is UiEvent.CancelInvitationButtonClick -> {
                // Sets the flag that asks the screen to show a confirmation before cancelling;
                // hideAlert resets it.
                _state.update { it.copy(sureToCancel = true) }
            }

            UiEvent.SendInvitation -> {
                sendInvitation()
            }

            UiEvent.HideAlert -> {
                hideAlert()
            }
        }
    }

    /**
     * Clears both the error and the cancel confirmation together, so dismissing either dialog
     * resets both flags.
     */
    private fun hideAlert() {
        _state.update { it.copy(error = Error.None, sureToCancel = false) }
    }

    private fun cancelInvitation() {
        // Closes the confirmation dialog before any work starts; the analytics event below is
        // logged even when the form is not an Edit and nothing is cancelled.
        hideAlert()

        vipLoungesInvitationsAnalytics.emitAnalyticEvent(
            VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationCancel
        )

        // Only an Edit form carries the flowId and invitationId that the cancel use case needs;
        // for any other form this method does nothing beyond hiding the alert and logging.
        if (vipLoungesInvitationForm is VipLoungesInvitationForm.Edit) {
            // Loading is switched on before the coroutine starts and switched off in both result
            // branches, so the spinner never stays on after an Either result arrives.
            showLoading(true)

            viewModelScope.launch {
                val response = cancelVipLoungesInvitationUseCase.execute(
                    CancelVipLoungesInvitationUseCase.Input(
                        (vipLoungesInvitationForm as VipLoungesInvitationForm.Edit).flowId,
                        (vipLoungesInvitationForm as VipLoungesInvitationForm.Edit).invitationId
                    )
                )
                if (response is Either.Success) {
                    val vipLoungesModel = response.data
                    showLoading(false)
                    // Hands the updated model to the previous screen through ParameterService; the
                    // flag is false after a cancel and true after a send.
                    parameterService.saveValue(
                        MMBNavArgsKeys.VipLoungesModel.key,
                        VipLoungesUiModel(vipLoungesModel, false)
                    )
                    searchTripsConnectable.updateVipLounges(vipLoungesModel)
                    // Navigation is emitted last, after the stored model and the connectable have
                    // both been updated.
                    emitEvent(Event.GoBackToInvitationList)
                }

                if (response is Either.Failure) {
                    val error = response.error
                    showLoading(false)
                    // Only BadConditions is told apart and also logged to analytics; every other
                    // failure shows as Unknown.
                    val uiError = if (error == IberiaCommonError.VipLoungesError.BadConditions) {
                        vipLoungesInvitationsAnalytics.emitAnalyticEvent(
                            VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationBadConditionError
                        )
                        Error.BadConditions
                    } else {
                        Error.Unknown
                    }
                    _state.update { it.copy(error = uiError) }
                }
            }
        }
    }

    /**
     * Each branch replaces only the typed value and resets that field's validation to success, so
     * a previous error disappears as the user types; the hint and enabled flag are kept by copy.
     * The whole form is validated again only on send.
     */
    private fun updateField(uiEvent: UiEvent.UpdateField) {
        when (uiEvent.field) {
            Fields.PASSENGER_NAME -> {
                _state.update {
                    it.copy(
                        invitationForm = it.invitationForm.copy(
                            name = it.invitationForm.name.copy(
                                value = uiEvent.value,
                                validation = Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            Fields.PASSENGER_SURNAME -> {
                _state.update {
                    it.copy(
                        invitationForm = it.invitationForm.copy(
                            surname = it.invitationForm.surname.copy(
                                value = uiEvent.value,
                                validation = Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            Fields.EMAIL -> {
                _state.update {
                    it.copy(
                        invitationForm = it.invitationForm.copy(
                            email = it.invitationForm.email.copy(
                                value = uiEvent.value,
                                validation = Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            Fields.FLIGHT_NUMBER -> {
                _state.update {
                    it.copy(
                        invitationForm = it.invitationForm.copy(
                            flightNumber = it.invitationForm.flightNumber.copy(
                                value = uiEvent.value,
                                validation = Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }
        }
    }

    private fun sendInvitation() {
        // The validated form is written back to state even when invalid, so field errors appear on
        // screen; the network call runs only when the form is valid and the argument is an Empty
        // form.
        val formValidation = validator.validateForm(_state.value.invitationForm)
        _state.update { it.copy(invitationForm = formValidation) }

        if (formValidation.isValid && vipLoungesInvitationForm is VipLoungesInvitationForm.Empty) {
            showLoading(true)

            viewModelScope.launch {
                // The passenger and flight values are read from the current state inside the
                // coroutine. Example: name "Ana", surname "Ruiz", an email and a flight number
                // become one PassengerInvitation plus flightNumber under the Empty form's flowId
                // and segmentId.
                val response = sendVipLoungesInvitationUseCase.execute(
                    VipLoungesInvitationModel(
                        flowId = (vipLoungesInvitationForm as VipLoungesInvitationForm.Empty).flowId,
                        segmentId = (vipLoungesInvitationForm as VipLoungesInvitationForm.Empty).segmentId,
                        passenger = VipLoungesInvitationModel.PassengerInvitation(
                            name = _state.value.invitationForm.name.value,
                            surname = _state.value.invitationForm.surname.value,
                            email = _state.value.invitationForm.email.value
                        ),
                        flightNumber = _state.value.invitationForm.flightNumber.value
                    )
                )
                if (response is Either.Success) {
                    val vipLoungesModel = response.data
                    showLoading(false)
                    vipLoungesInvitationsAnalytics.emitAnalyticEvent(
                        VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationSend
                    )
                    parameterService.saveValue(
                        MMBNavArgsKeys.VipLoungesModel.key,
                        VipLoungesUiModel(vipLoungesModel, true)
                    )
                    searchTripsConnectable.updateVipLounges(vipLoungesModel)
                    emitEvent(Event.GoBackToInvitationList)
                }

                // Failure handling matches cancelInvitation: loading off, BadConditions logged and
                // shown, anything else shown as Unknown.
                if (response is Either.Failure) {
                    val error = response.error
                    showLoading(false)
                    val uiError = if (error == IberiaCommonError.VipLoungesError.BadConditions) {
                        vipLoungesInvitationsAnalytics.emitAnalyticEvent(
                            VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationBadConditionError
                        )
                        Error.BadConditions
                    } else {
                        Error.Unknown
                    }
                    _state.update { it.copy(error = uiError) }
                }
            }
        }
    }

    /**
     * Logs the form-shown event, then builds the form for the argument's mode. Calling it again
     * logs again and discards anything already typed.
     */
    fun initialize() {
        vipLoungesInvitationsAnalytics.emitAnalyticEvent(
            VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationFormShow
        )

        when (vipLoungesInvitationForm) {
            is VipLoungesInvitationForm.Empty -> {
                _state.update {
                    it.copy(
                        invitationForm = InvitationForm(
                            name = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_name_invitee_vip_room),
                                value = ""
                            ),
                            surname = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_surname_invitee_vip_room),
                                value = ""
                            ),
                            email = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_email_invitee_vip_room),
                                value = ""
                            ),
                            flightNumber = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_flight_number_invitee_vip_room),
                                value = ""
                            ),
                            mode = Mode.NEW
                        )
                    )
                }
            }

            is VipLoungesInvitationForm.Edit -> {
                // In edit mode, name and surname are prefilled from the invitation and disabled;
                // email and flight number are not set here, so they take whatever InvitationForm
                // defaults to.
                _state.update {
                    it.copy(
                        invitationForm = InvitationForm(
                            name = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_name_invitee_vip_room),
                                value = (vipLoungesInvitationForm as VipLoungesInvitationForm.Edit).passengerName,
                                enabled = false
                            ),
                            surname = FormInputModel.InputTextModel(
                                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_surname_invitee_vip_room),
                                value = (vipLoungesInvitationForm as VipLoungesInvitationForm.Edit).passengerSurname,
                                enabled = false
                            ),
                            mode = Mode.EDIT
                        )
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Emits from a new coroutine so callers need not suspend; since the flow keeps no replay, the
     * event reaches only collectors active at that moment.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Only toggles the loading flag and leaves the rest of the state as it is.
     */
    private fun showLoading(isLoading: Boolean) {
        _state.update { it.copy(loading = isLoading) }
    }

    /**
     * The default form matches the Empty-mode form, so the screen has a blank NEW form even before
     * initialize runs or when no argument was found.
     */
    data class UiState(
        val invitationForm: InvitationForm = InvitationForm(
            name = FormInputModel.InputTextModel(
                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_name_invitee_vip_room),
                value = ""
            ),
            surname = FormInputModel.InputTextModel(
                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_surname_invitee_vip_room),
                value = ""
            ),
            email = FormInputModel.InputTextModel(
                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_email_invitee_vip_room),
                value = ""
            ),
            flightNumber = FormInputModel.InputTextModel(
                hint = UiText.StringResource(com.quanorex.android.common.common.R.string.label_form_flight_number_invitee_vip_room),
                value = ""
            ),
            mode = Mode.NEW
        ),
        val loading: Boolean = false,
        val error: Error = Error.None,
        val sureToCancel: Boolean = false,
        val termsAndConditionsUrl: UiText = UiText.UiTextConcatenation(
            listOf(
                UiText.DynamicString(Environment.exclusiveService),
                UiText.StringResource(com.quanorex.android.common.common.R.string.link_invitee_flight_conditions_vip_room)
            )
        )
    )

    /**
     * Replaces the whole form at once, bypassing the per-field validation reset done by
     * updateField.
     */
    fun setInvitationForm(invitationForm: InvitationForm) {
        _state.update {
            it.copy(invitationForm = invitationForm)
        }
    }

    /**
     * Actions the screen sends in; only UpdateField carries data, the field and its new text.
     */
    sealed class UiEvent {
        data class UpdateField(val field: Fields, val value: String) : UiEvent()
        data object CancelInvitationButtonClick : UiEvent()
        data object CancelInvitation : UiEvent()
        data object SendInvitation : UiEvent()
        data object HideAlert : UiEvent()
    }

    /**
     * One-shot navigation signals, delivered through the shared flow rather than the state, so
     * they are not shown again to new state collectors.
     */
    sealed class Event {
        data object GoBackToInvitationList : Event()
    }

    enum class Fields {
        PASSENGER_NAME, PASSENGER_SURNAME, EMAIL, FLIGHT_NUMBER
    }

    /**
     * NEW goes with the Empty argument and EDIT with the Edit argument in initialize.
     */
    enum class Mode {
        NEW, EDIT
    }

    /**
     * None means no alert is shown; the other two are set only by a failed send or cancel and last
     * until HideAlert.
     */
    sealed interface Error {
        data object BadConditions : Error
        data object None : Error
        data object Unknown : Error
    }
}
