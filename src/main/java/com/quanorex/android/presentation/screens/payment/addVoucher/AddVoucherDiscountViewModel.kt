/*
 * Runs the add-voucher screen. The screen first calls setup to store the flow id, country code,
 * e-mail and pay-and-issue flag, and then addVoucher sends the code through SendVoucherUseCase on
 * viewModelScope. Results go out two ways: the loading flag and any error live in the state
 * StateFlow, while one-shot outcomes (voucher applied, or OTP validation needed) go out on the
 * event SharedFlow. clearError lets the screen drop an error once it has been shown. Analytics are
 * sent when the ViewModel is created and after each successful request.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase
import com.quanorex.android.domain.core.Either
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
internal class AddVoucherDiscountViewModel @Inject constructor(
    private val sendVoucherUseCase: SendVoucherUseCase,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface,
) : ViewModel() {

    private val _state = MutableStateFlow(AddDiscountUiState())
    val state: StateFlow<AddDiscountUiState> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * setup must assign this before addVoucher runs, because reading a lateinit property that was
     * never set throws.
     */
    lateinit var flowId: String
        private set
    private var countryCode: String? = null
    private var isPayAndIssue = false
    private var email: String? = null

    init {
        // Sent once for each ViewModel instance, not each time the screen is shown again.
        ibAnalyticsManager.sendViewEvent("descuentos")
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun setup(flowId: String, countryCode: String, email: String?, isPayAndIssue: Boolean) {
        this.flowId = flowId
        this.countryCode = countryCode
        this.email = email
        this.isPayAndIssue = isPayAndIssue
    }

    fun addVoucher(code: String) {
        // Loading is turned on before the coroutine starts, so the screen shows it at once; each
        // result branch below turns it off again.
        loading(true)
        viewModelScope.launch {
            val result = sendVoucherUseCase.execute(
                SendVoucherUseCase.Params(
                    flowId,
                    code,
                    // The e-mail is only sent for pay-and-issue flows
                    if (isPayAndIssue) email.orEmpty() else null
                )
            )
            if (result is Either.Success) {
                val voucherResult = result.data
                loading(false)
                // The link event is sent only after a successful request, whichever VoucherResult
                // comes back.
                ibAnalyticsManager.sendLinkEvent(
                    extraParams = mapOf(
                        AnalyticsParameters.SCREEN_NAME_EP124 to "descuentos"
                    )
                )
                // OtpRequired passes its validation model to the screen instead of finishing, so
                // the voucher still needs an OTP step.
                when (voucherResult) {
                    is VoucherResult.OtpRequired -> emitEvent(
                        Event.OTPValidationRequired(
                            otpValidationModel = voucherResult.otpValidationModel
                        )
                    )

                    is VoucherResult.Success -> emitEvent(Event.Success)
                }
            }
            // On failure the error is stored in state and stays there until clearError is called.
            if (result is Either.Failure) {
                loading(false)
                handleError(result.error)
            }
        }
    }

    private fun handleError(error: IberiaError) {
        _state.update { it.copy(error = error) }
    }

    private fun loading(loading: Boolean) {
        _state.update { it.copy(loading = loading) }
    }

    private fun emitEvent(event: Event) {
        // The event is emitted in its own coroutine so the caller does not wait; with no replay or
        // buffer, emit suspends until current collectors take the event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
