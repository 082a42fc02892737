/*
 * Runs a payment form that is filled from payment details stored under the route's key and that
 * submits the payer's data as a payment request. A successful request whose result asks for an
 * action and carries a Nemuru component leads to an event that opens a web view at a URL built
 * from that component's tokens. After the web view closes, the FinalizePayment action finalizes
 * the payment with the id kept from that step. A PAID result stores confirmation data and emits a
 * navigation event. Screen state, including a loading flag and the form inputs, lives in a
 * StateFlow, and one-off navigation goes through a SharedFlow.
 */
package com.quanorex.android.features.payment.screens.nemuru

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.payment.entities.DeviceFingerprint
import com.quanorex.android.domain.payment.entities.dopayment.Contact
import com.quanorex.android.domain.payment.entities.dopayment.Payer
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudComponent
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.usecase.DoPaymentUseCase
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.navigation.PaymentNavDestination
import com.quanorex.android.features.payment.screens.confirmation.newpayment.PaymentConfirmationInfo
import com.quanorex.android.features.payment.screens.nemuru.model.NemuruPaymentInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes its use cases, storage, validation, state builder and saved navigation state through
 * constructor injection.
 */
class NemuruFormViewModel @Inject constructor(
    private val doPaymentUseCase: DoPaymentUseCase,
    private val finalizePaymentUseCase: FinalizePaymentUseCase,
    private val parameterService: ParameterService,
    private val validationUtils: ValidationUtils,
    private val uiStateBuilder: com.quanorex.android.features.payment.screens.nemuru.NemuruFormUiStateBuilder,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Resolved on first use by reading the route's infoKey from the saved state and looking that
     * key up in the parameter service. A missing value throws IllegalStateException. The first
     * read happens when state is first collected, so a screen opened without stored data fails at
     * that point.
     */
    private val paymentData by lazy {
        parameterService.getValue<NemuruPaymentInfo?>(savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.NemuruFormRoute>().infoKey.value)
            ?: throw IllegalStateException("Payment data is required")
    }

    private val _state = MutableStateFlow(NemuruFormUiSate())
    /**
     * With SharingStarted.Lazily the upstream starts at the first subscriber and is never
     * restarted, so onStart replaces the default state with the builder's output only once.
     */
    val state: StateFlow<NemuruFormUiSate> = _state.onStart {
        _state.update { uiStateBuilder.buildUiState(paymentData) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, NemuruFormUiSate())

    /**
     * Has no replay or buffer, so an event emitted while nothing collects it is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: NemuruFormAction) {
        when (action) {
            is NemuruFormAction.FormChange -> onFormChange(action.value)
            NemuruFormAction.Pay -> {
                pay()
            }

            is NemuruFormAction.ReturnFromError -> {
                // Only clears the loading flag. The form values and their validation stay as they
                // were.
                _state.update { it.copy(loading = false) }
            }

            NemuruFormAction.FinalizePayment -> {
                // The comparison with true treats both a missing flag and false as "not back from
                // the web view", so finalization is skipped in those cases.
                if(parameterService.getValue<Boolean>(PaymentNavArgKeys.BACK_FROM_WEBVIEW.value) == true){
                    tryFinalizePayment()
                }
            }
        }
    }

    /**
     * Empty until pay() gets an action-required result with a Nemuru component. tryFinalizePayment
     * sends whatever value it holds at that time.
     */
    var currentPaymentId = ""

    /**
     * The first call marks the form dirty and then replays every input through onFormChange, so
     * fields the user never touched get real validation. Dirty must be set first because
     * onFormChange reads formDirty inside its update. Later calls skip the replay and rely on the
     * validation stored by earlier changes.
     */
    private fun formIsValid(): Boolean {

        if (!state.value.formDirty) {
            _state.update {
                it.copy(formDirty = true)
            }
            // Reads _state.value after the update, so the replayed list is the current one and
            // each replay sees formDirty as true.
            _state.value.inputFields.getInputList().forEach { inputModel ->
                onFormChange(inputModel)
            }
        }

        return _state.value.inputFields.allValid()
    }

    /**
     * Does nothing when the form is invalid. At that point the replayed validation results are
     * already in state for the UI to show.
     */
    private fun pay() {
        if (formIsValid()) {
            viewModelScope.launch {
                // The loading flag goes up before the request and comes down afterwards, whatever
                // the outcome.
                _state.update { it.copy(loading = true) }
                // The payer comes from the current form values. The phone prefix id is null when
                // no prefix item is selected.
                doPaymentUseCase.execute(
                    PaymentInfo(
                        contextId = paymentData.contextId,
                        selectedPaymentMethodId = paymentData.paymentMethodDetail.id,
                        deviceFingerprint = DeviceFingerprint(flowId = paymentData.flowId),
                        payer = Payer(
                            name = state.value.inputFields.name.value,
                            surname = state.value.inputFields.surname.value,
                            contact = Contact(
                                phone = Phone(
                                    state.value.inputFields.phone.value,
                                    state.value.inputFields.prefix.selectedItem?.id
                                ),
                                email = state.value.inputFields.email.value
                            )
                        )
                    )
                ).run {
                    // A Failure result falls through to the loading reset with no event.
                    if (this is Either.Success) {
                        val paymentResult = data
                        // Any result other than an action request skips the web view and only resets the loading state
                        if (paymentResult.status != PaymentCloudResult.ResultStatus.ACTION_RQ) {
                            // return@run leaves only the run block, so the loading reset below
                            // still runs.
                            return@run
                        }
                        (paymentResult.component as? PaymentCloudComponent.Nemuru)?.also { nemuru ->
                            currentPaymentId = paymentResult.id
                            // The parameters are added with "&", so the base URL is expected to
                            // carry a query already. Token, order id and client id are inserted as
                            // they are.
                            val url =
                                "${Environment.nemuruUrl}&accessToken=${nemuru.accessToken}&orderId=${nemuru.orderId}&clientId=${paymentData.paymentMethodDetail.loanOption.clientId}"
                            // The emit suspends within this coroutine, so the loading reset below
                            // happens after the event is delivered.
                            _event.emit(Event.GoToWebviewPayment(true, url))
                        }
                    }
                }
                // For an action-required result, loading is cleared once the web-view event has
                // gone out.
                _state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Routes a changed input by its id and casts it to the model type that id is expected to
     * carry. A mismatched type throws ClassCastException. Unknown ids leave the state unchanged.
     */
    private fun onFormChange(inputModel: FormInputModel) {
        when (inputModel.id) {
            "NAME" -> {
                _state.update { currentState ->
                    inputModel as FormInputModel.InputTextModel
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            name = inputModel.copy(
                                validation = if (currentState.formDirty) {
                                    // Before the first pay attempt the text fields always get
                                    // SuccessFullValidation, so errors appear only once formDirty
                                    // is true.
                                    validationUtils.validateName(inputModel.value)
                                } else {
                                    Validation.SuccessFullValidation
                                }
                            )
                        ),
                    )
                }
            }

            "SURNAME" -> {
                _state.update { currentState ->
                    inputModel as FormInputModel.InputTextModel
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            surname = inputModel.copy(
                                validation = if (currentState.formDirty) {
                                    validationUtils.validateSurname(inputModel.value)
                                } else {
                                    Validation.SuccessFullValidation
                                }
                            )
                        ),
                    )
                }
            }

            "EMAIL" -> {
                _state.update { currentState ->
                    inputModel as FormInputModel.InputTextModel
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            email = inputModel.copy(
                                validation = if (currentState.formDirty) {
                                    validationUtils.validateEmail(inputModel.value)
                                } else {
                                    Validation.SuccessFullValidation
                                }
                            )
                        ),
                    )
                }
            }

            "PHONE" -> {
                _state.update { currentState ->
                    inputModel as FormInputModel.InputTextModel
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            phone = inputModel.copy(
                                validation = if (currentState.formDirty) {
                                    validationUtils.validatePhone(inputModel.value)
                                } else {
                                    Validation.SuccessFullValidation
                                }
                            )
                        ),
                    )
                }
            }

            "TERMS" -> {
                // Before the form is dirty the switch is given InvalidPattern rather than success,
                // so it never counts as valid until validation has run. Once dirty, an enabled
                // switch is valid and a disabled one gets EmptyValue.
                _state.update { currentState ->
                    inputModel as FormInputModel.InputSwitchModel
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            switch = inputModel.copy(
                                validation = if (!currentState.formDirty) Validation.InvalidPattern
                                else {
                                    // The switch's enabled flag is what stands for accepting the
                                    // terms here.
                                    if (!inputModel.enabled) {
                                        Validation.EmptyValue
                                    } else {
                                        Validation.SuccessFullValidation
                                    }
                                }
                            )
                        )
                    )
                }
            }

            "PHONE_PREFIX" -> {
                // The prefix picker only stores the selected item. It gets no validation of its
                // own.
                _state.update { currentState ->
                    inputModel as FormInputModel.InputCustomPickerModel.Generic
                    currentState.copy(
                        inputFields = currentState.inputFields.copy(
                            prefix = inputModel.copy(
                                selectedItem = inputModel.selectedItem
                            )
                        ),
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * Finalizes with currentPaymentId and the stored context id. If no web-view step happened
     * since creation, the id sent is the empty string.
     */
    fun tryFinalizePayment() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            finalizePaymentUseCase.execute(
                FinalizePaymentUseCase.Input(
                    paymentId = currentPaymentId,
                    contextId = paymentData.contextId
                )
            ).run {
                if (this is Either.Success) {
                    val paymentResponse = data
                    // Loading is cleared on every success. A status other than PAID ends here with
                    // no event.
                    _state.update { it.copy(loading = false) }
                    if (paymentResponse.status == PaymentCloudResult.ResultStatus.PAID) {
                        // The confirmation data is saved under CONFIRM_DATA before the event is
                        // emitted, so the destination can read it by that key as soon as it
                        // navigates.
                        parameterService.saveValue(
                            PaymentNavArgKeys.CONFIRM_DATA.value,
                            PaymentConfirmationInfo(
                                email = paymentData.contactInfo.email,
                                locator = paymentData.locator,
                                surname = paymentData.personalInfo.surname,
                                surveyFlow = paymentData.surveyFlow,
                                aviosInfo = paymentData.aviosInfo
                            )
                        )
                        _event.emit(
                            Event.GoToConfirmation(
                                infoKey = PaymentNavArgKeys.CONFIRM_DATA
                            )
                        )
                    }
                }
                // A failure only clears the loading flag. No error event is emitted from this
                // path.
                if (this is Either.Failure) {
                    _state.update { it.copy(loading = false) }
                }
            }
        }
    }

    /**
     * One-off UI commands for the screen, delivered through event rather than kept in state.
     */
    sealed class Event {
        data object GoBack : Event()
        data class GoToConfirmation(val infoKey: PaymentNavArgKeys) : Event()
        /**
         * Carries the full URL to load along with the payment flag.
         */
        data class GoToWebviewPayment(val isForPayment: Boolean, val url: String) :
            Event()

        /**
         * Carries the alert to show, with optional buttons.
         */
        data class ShowError(
            val uiAlertModel: UiAlertModel,
            val buttonsModel: UiAlertButtonsModel? = null
        ) : Event()
    }

}
