/*
 * Runs the voucher-code screen. The typed code is kept in a StateFlow, and when it is sent it goes
 * to SendVoucherUseCase together with order data that ParameterService holds under the route's
 * key. A successful result either emits an OTP-validation event or saves a reload flag and emits
 * Success. A failure puts the error in state, where it stays until clearError is called. The UI
 * sends input through onAction and receives one-off results through the event SharedFlow, and
 * loading is set before each request and cleared on both outcomes.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import com.quanorex.android.features.payment.navigation.PaymentNavDestination

import dagger.hilt.android.lifecycle.HiltViewModel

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

@HiltViewModel
class AddVoucherDiscountViewModel @Inject constructor(
    private val sendVoucherUseCase: SendVoucherUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
    private val parameterService: ParameterService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Discount data is stored in the ParameterService under the key passed in the route
    private val discountInfo: DiscountInfo by lazy {
        // This is resolved only on the first voucher submit. If nothing is stored under the
        // route's infoKey, error throws an IllegalStateException inside the launched coroutine.
        val args = savedStateHandle.toRoute<PaymentNavDestination.PaymentRoutes.AddVoucherRoute>()
        parameterService.getValue(args.infoKey.value) ?: error("Payment data is required")
    }

    private val _state = MutableStateFlow(AddDiscountUiState())
    val state: StateFlow<AddDiscountUiState> = _state
        .onStart {
            // Runs when collection starts, and Lazily starts it once on the first subscriber and
            // keeps it running. It clears loading and error but keeps any input already typed.
            _state.update { prev ->
                AddDiscountUiState(loading = false, input = prev.input, error = null)
            }
        }
        .stateIn(
            scope = viewModelScope,
            initialValue = AddDiscountUiState(),
            started = SharingStarted.Lazily
        )

    fun sendOnAnalyticsInit() {
        // Uses the same screen name as the link event that is sent after a successful submit.
        ibAnalyticsManager.sendViewEvent("descuentos")
    }

    fun clearError() {
        _state.update { prev ->
            prev.copy(error = null)
        }
    }

    /**
     * Loading is set before the coroutine launches, so progress shows at once. An email is sent
     * only for pay-and-issue flows, where a null email becomes an empty string. Other flows send
     * null.
     */
    private fun addVoucher(code: String) {
        loading(true)
        viewModelScope.launch {
            val result = sendVoucherUseCase.execute(
                SendVoucherUseCase.Params(
                    orderId = discountInfo.flowId,
                    discountId = code,
                    email = if (discountInfo.isPayAndIssue) discountInfo.email.orEmpty() else null
                )
            )
            if (result is Either.Success) {
                val voucherResult = result.data
                loading(false)
                ibAnalyticsManager.sendLinkEvent(
                    parameters = mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to "descuentos"
                    )
                )
                // OtpRequired passes its validation model to the UI. Success stores RELOAD = true
                // in ParameterService, so whoever reads that key knows to refresh, and then emits
                // Success.
                when (voucherResult) {
                    is VoucherResult.OtpRequired -> {
                        emitEvent(Event.OTPValidationRequired(voucherResult.otpValidationModel))
                    }

                    is VoucherResult.Success -> {
                        parameterService.saveValue(
                            key = PaymentNavArgKeys.RELOAD.value,
                            value = true
                        )
                        emitEvent(Event.Success)
                    }
                }
            }
            // Failures only clear loading and store the error, and no analytics event is sent on
            // this path.
            if (result is Either.Failure) {
                loading(false)
                handleError(result.error)
            }
        }
    }

    private fun handleError(error: IberiaError) {
        _state.update { prev ->
            prev.copy(
                error = error
            )
        }
    }

    private fun loading(isLoading: Boolean) {
        _state.update { prev ->
            prev.copy(loading = isLoading)
        }
    }

    /**
     * This flow has no replay and no buffer. An event emitted with no collector is dropped, and
     * with collectors present, emit suspends until each has received it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    private fun emitEvent(event: Event) {
        // Emitting in its own coroutine keeps the caller from suspending while it waits for
        // collectors.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun onAction(onSendVoucher: AddVoucherActions) {
        when (onSendVoucher) {
            is AddVoucherActions.OnEditVoucher -> {
                _state.update { prev ->
                    prev.copy(
                        input = onSendVoucher.input
                    )
                }
            }

            AddVoucherActions.OnSendVoucher -> {
                // Sends the input held in the exposed state, which OnEditVoucher last copied from
                // user edits.
                addVoucher(this@AddVoucherDiscountViewModel.state.value.input.value)
            }
        }
    }

}
