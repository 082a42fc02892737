/*
 * Runs a Bizum payment form from entry to confirmation. It loads the payment data from
 * ParameterService using the key in the navigation route, and builds the first UI state when the
 * screen starts collecting `state`. Field changes are validated into `_state`. `pay` submits the
 * payer details and emits an event to open the returned payment URL in a web view. After the web
 * view returns, `tryFinalizePayment` confirms the payment and emits either a confirmation or a
 * back event. `paymentId` is set by `pay` and read by `tryFinalizePayment`, so finalizing only
 * carries a real id after a successful `pay`.
 */
package com.quanorex.android.features.payment.screens.bizum

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.onFailure
import com.quanorex.android.domain.core.onSuccess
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
import com.quanorex.android.features.payment.screens.bizum.model.BizumPaymentInfo
import com.quanorex.android.features.payment.screens.confirmation.newpayment.PaymentConfirmationInfo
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

class BizumFormViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val doPaymentUseCase: DoPaymentUseCase,
    private val finalizePaymentUseCase: FinalizePaymentUseCase,
    private val validationUtils: ValidationUtils,
    private val uiStateBuilder: BizumFormUiStateBuilder,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays empty until `pay` receives an ACTION_RQ result with a Bizum URL. `tryFinalizePayment`
     * sends whatever value this holds at the time it runs, including the empty string.
     */
    var paymentId: String = ""

    /**
     * Read once, on first access, which is either the start of `state` collection or `pay`. An
     * IllegalStateException is thrown if nothing is stored under the route's infoKey.
     */
    private val paymentData: BizumPaymentInfo by lazy {
        parameterService.getValue(savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.NemuruFormRoute>().infoKey.value)
            ?: throw IllegalStateException("Payment data is required")
    }

    private val _state = MutableStateFlow(value = BizumFormUiSate())
    /**
     * `SharingStarted.Lazily` starts the upstream on the first subscriber and never stops it, so
     * `onStart` replaces the whole state with the builder's result only once.
     */
    val state: StateFlow<BizumFormUiSate> = _state.onStart { _state.update { uiStateBuilder.buildUiState(paymentData) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, BizumFormUiSate())

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: BizumFormAction) {
        when (action) {
            is BizumFormAction.FormChange -> onFormChange(action.value)
            BizumFormAction.Pay -> pay()
            // This action does nothing unless the stored flag is exactly true; a missing or false
            // value is ignored. The flag is not cleared here.
            BizumFormAction.FinalizePayment -> {
                val isBackFromWebView = parameterService.getValue<Boolean>(PaymentNavArgKeys.BACK_FROM_WEBVIEW.value)
                if (isBackFromWebView == true) {
                    tryFinalizePayment()
                }
            }
        }
    }

    /**
     * Replaces the matching field in the state with the incoming model and ignores unknown ids.
     * The casts throw if a model of the wrong subtype arrives under a known id. Until `formDirty`
     * is set, text fields are stored as valid so no errors show before the first pay attempt.
     */
    private fun onFormChange(inputModel: FormInputModel) {
        when (inputModel.id) {
            "SURNAME" -> {
                inputModel as FormInputModel.InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            surname = inputModel.copy(
                                validation = if (it.formDirty)
                                    validationUtils.validateSurname(inputModel.value) else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            "NAME" -> {
                inputModel as FormInputModel.InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            name = inputModel.copy(
                                validation = if (it.formDirty)
                                    validationUtils.validateName(inputModel.value) else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            "PHONE" -> {
                inputModel as FormInputModel.InputTextModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            phone = inputModel.copy(
                                validation = if (it.formDirty)
                                    validationUtils.validatePhone(inputModel.value) else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            "TERMS" -> {
                // The terms switch follows a different rule from the text fields. Before the form
                // is dirty it is stored as InvalidPattern; after that, `enabled` false gives
                // EmptyValue and true gives success.
                inputModel as FormInputModel.InputSwitchModel
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            switch = inputModel.copy(
                                validation = if (!it.formDirty) Validation.InvalidPattern
                                          else if (!inputModel.enabled) Validation.EmptyValue
                                          else Validation.SuccessFullValidation
                            )
                        )
                    )
                }
            }

            "PHONE_PREFIX" -> {
                // Only the selected prefix is copied; the prefix has no validation.
                inputModel as FormInputModel.InputCustomPickerModel.Generic
                _state.update {
                    it.copy(
                        inputFields = it.inputFields.copy(
                            prefix = inputModel.copy(
                                selectedItem = inputModel.selectedItem
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Nothing is launched when the form is invalid. Field values are read from `state` at the time
     * the request is built.
     */
    private fun pay() {
        if (formIsValid()) {
            viewModelScope.launch {
                _state.update { it.copy(loading = true) }
                // A null contextId is sent as an empty string. The phone countryCode is the
                // selected prefix item's id, so it is null when no prefix is selected.
                val result = doPaymentUseCase.execute(
                    PaymentInfo(
                        contextId = paymentData.contextId ?: "",
                        selectedPaymentMethodId = paymentData.paymentMethodDetail.id,
                        deviceFingerprint = DeviceFingerprint(paymentData.flowId),
                        payer = Payer(
                            name = state.value.inputFields.name.value,
                            surname = state.value.inputFields.surname.value,
                            contact = Contact(
                                phone = Phone(
                                    number = state.value.inputFields.phone.value,
                                    countryCode = state.value.inputFields.prefix.selectedItem?.id
                                ),
                                email = paymentData.contactInfo.email
                            )
                        )
                    )
                )

                result.onSuccess { data ->
                    _state.update { it.copy(loading = false) }
                    // Only an ACTION_RQ status with a Bizum component and a non-null URL stores
                    // the id and opens the web view. Any other successful result just ends
                    // loading.
                    if (data.status == PaymentCloudResult.ResultStatus.ACTION_RQ) {
                        val paymentType = data.component

                        if (paymentType is PaymentCloudComponent.Bizum) {

                            val paymentUrl = paymentType.url
                            if (paymentUrl != null) {
                                paymentId = data.id
                                _event.emit(Event.GoToWebviewPayment(paymentUrl))
                            }
                        }
                    }
                }

                // On failure, loading is cleared and no event is emitted.
                result.onFailure {
                    _state.update { it.copy(loading = false) }
                }
            }
        }
    }

    /**
     * On the first call, `formDirty` must be set before the fields are replayed through
     * `onFormChange`; otherwise each field would be stored as valid again. For example, an empty
     * name typed before the first pay attempt is stored as valid, then gets revalidated here with
     * `validateName`. Later calls skip the replay, because each change is already validated as it
     * happens.
     */
    private fun formIsValid(): Boolean {
        if (!_state.value.formDirty) {
            _state.update { it.copy(formDirty = true) }
            with(_state.value.inputFields) {
                inputList.forEach { model ->
                    onFormChange(model)
                }
            }
        }

        return _state.value.inputFields.allValid()
    }

    /**
     * Public, and also reached through the FinalizePayment action. contextId is passed through as
     * it is, without the empty-string fallback that `pay` uses.
     */
    fun tryFinalizePayment() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            val result = finalizePaymentUseCase.execute(
                input = FinalizePaymentUseCase.Input(
                    contextId = paymentData.contextId,
                    paymentId = paymentId
                )
            )

            result.onSuccess { data ->
                _state.update { it.copy(loading = false) }
                // The confirmation data is saved before the event is emitted, so the destination
                // can read it using the key in the event. Any status other than PAID sends the
                // user back.
                if (data.status == PaymentCloudResult.ResultStatus.PAID) {
                    parameterService.saveValue(
                        key = PaymentNavArgKeys.CONFIRM_DATA.value,
                        value = PaymentConfirmationInfo(
                            email = paymentData.contactInfo.email,
                            locator = paymentData.locator,
                            surname = paymentData.personalInfo.surname,
                            surveyFlow = paymentData.surveyFlow,
                            aviosInfo = paymentData.aviosInfo
                        )
                    )
                    _event.emit(Event.GoToConfirmation(PaymentNavArgKeys.CONFIRM_DATA))
                } else {
                    _event.emit(Event.GoBack)
                }
            }

            // On failure, loading is cleared and the user stays on the form with no event.
            result.onFailure {
                _state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * One-off navigation requests for the screen to act on.
     */
    sealed class Event {
        data class GoToConfirmation(val infoKey: PaymentNavArgKeys) : Event()
        data class GoToWebviewPayment(val url: String) : Event()
        data object GoBack : Event()
    }
}
