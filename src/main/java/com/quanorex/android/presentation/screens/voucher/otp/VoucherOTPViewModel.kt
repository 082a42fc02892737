/*
 * Runs the OTP screen that confirms a voucher before it is applied to an order. The screen's state
 * is a StateFlow of UiState, and one-shot navigation events go out on a SharedFlow. The session
 * data comes lazily from the saved-state JSON, and init starts the session countdown plus a
 * one-minute lockout on the resend button. A six-character OTP goes to validateOtpUseCase, and on
 * success applyVoucherUseCase runs and OnSuccessApplyVoucher is emitted. resendCode calls
 * sendVoucherUseCase, which either applies the voucher at once or returns a new session that
 * restarts both timers, and every failure passes through handleError.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.utils.JsonUtils
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.voucher.OtpData
import com.quanorex.android.domain.common.entities.voucher.OtpRequest
import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.useCases.order.ApplyVoucherUseCase
import com.quanorex.android.domain.common.useCases.order.SendVoucherUseCase
import com.quanorex.android.domain.common.useCases.order.ValidateOtpUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoucherOTPViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    val navigator: AppNavigator,
    private val sendVoucherUseCase: SendVoucherUseCase,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val applyVoucherUseCase: ApplyVoucherUseCase,
) : ViewModel() {

    /**
     * Kept so that a restarted or expired-code session cancels the running countdown rather than
     * letting two timers write to counter.
     */
    private var countdownJob: Job? = null
    /**
     * Runs apart from countdownJob, so the resend lockout can end before or after the OTP session
     * itself expires.
     */
    private var disableResendCodeJob: Job? = null

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * This has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * A missing or empty "otpValidation" entry yields null, which means no timers start. The
     * methods that read its fields with !! need it to be non-null.
     */
    private val otpValidation: OtpValidationModel? by lazy {
        val str = stateHandle.get<String>("otpValidation") ?: ""
        if (str.isNotEmpty()) JsonUtils.fromJson(str, OtpValidationModel::class.java) else null
    }

    init {
        otpValidation?.let { initialState(it) }
    }

    /**
     * Derives the session length in whole minutes, resets the UI to an editable state, then starts
     * both timers.
     */
    private fun initialState(otpValidationModel: OtpValidationModel) {
        val minutesDifference = calculateMinutesDifference(otpValidationModel)
        _state.update { uiState ->
            uiState.copy(
                enableResendButton = false,
                availableMinText = minutesDifference.toString(),
                counter = minutesDifference.toString(),
                inputsEnabled = true,
                email = otpValidationModel.otpEmail,
                error = null
            )
        }
        resendCodeDisabledTime()
        startCountdown(minutesDifference)
    }

    /**
     * Clears and locks the inputs and restarts the resend lockout before the network call, so the
     * user cannot resend twice while a request is in flight.
     */
    fun resendCode(orderId: String, code: String) {
        _state.update { uiState ->
            uiState.copy(
                enableResendButton = false,
                otpValue = "",
                inputsEnabled = false
            )
        }
        resendCodeDisabledTime()

        viewModelScope.launch {
            // The stored email is sent only for pay-and-issue sessions, and otherwise null is
            // passed.
            val payAndIssue = if (otpValidation?.isPayAndIssue == true) otpValidation?.otpEmail else null
            val result = sendVoucherUseCase.execute(
                SendVoucherUseCase.Params(orderId, code, payAndIssue)
            )
            if (result is Either.Success) {
                when (val voucherResult = result.data) {
                    is VoucherResult.Success -> {
                        // A plain Success means the backend needs no OTP, so the voucher is
                        // applied at once using the ids stored in otpValidation.
                        applyVoucherDiscount(otpValidation?.flowId!!, otpValidation?.voucherCode!!, otpValidation?.otpSessionId!!)
                    }
                    is VoucherResult.OtpRequired -> {
                        updateAndInitialValidation(voucherResult.otpValidationModel)
                    }
                }
                // The snackbar is shown for either VoucherResult branch, and only when the call
                // succeeded.
                _state.update { uiState ->
                    uiState.copy(showSnackbar = true)
                }
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }

        }
    }

    /**
     * validateLoading stays true through a successful validation and is cleared only after
     * applyVoucherDiscount finishes or when validation fails.
     */
    private fun sendOtpToValidate(otpSessionId: String, otp: String) {
        _state.update { uiState ->
            uiState.copy(validateLoading = true)
        }

        viewModelScope.launch {
            val result = validateOtpUseCase.execute(
                ValidateOtpUseCase.Params(otpSessionId, OtpRequest(OtpData(otp)))
            )
            if (result is Either.Success) {
                applyVoucherDiscount(otpValidation?.flowId!!, otpValidation?.voucherCode!!, otpValidation?.otpSessionId!!)
            }
            if (result is Either.Failure) {
                _state.update { uiState ->
                    uiState.copy(validateLoading = false)
                }
                handleError(result.error)
            }
        }
    }

    /**
     * Both outcomes clear loading and re-enable resend. Only success emits the navigation event,
     * while a failure is shown through handleError.
     */
    private fun applyVoucherDiscount(orderId: String, voucherId: String, otpSessionId: String) {
        viewModelScope.launch {
            val payAndIssue = if (otpValidation?.isPayAndIssue == true) otpValidation?.otpEmail else null
            val result = applyVoucherUseCase.execute(
                ApplyVoucherUseCase.Params(
                    payAndIssue, orderId, voucherId, otpSessionId
                )
            )
            if (result is Either.Success) {
                _state.update { uiState ->
                    uiState.copy(
                        validateLoading = false,
                        enableResendButton = true
                    )
                }
                emitEvent(Event.OnSuccessApplyVoucher)
            }
            if (result is Either.Failure) {
                _state.update { uiState ->
                    uiState.copy(
                        validateLoading = false,
                        enableResendButton = true
                    )
                }
                handleError(result.error)
            }
        }
    }

    /**
     * Cancels any earlier countdown first. For example, a value of 5 drives counter from "05:00"
     * down to "00:00", once per second.
     */
    private fun startCountdown(minutesDifference: Long) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            countdownTimer(minutesDifference).collect { text ->
                _state.update { uiState ->
                    uiState.copy(counter = text)
                }
                // Reaching zero locks the inputs, allows a resend and shows ExpiredTime. The
                // collector then ends because the flow completes.
                if (text == "00:00") {
                    _state.update { uiState ->
                        uiState.copy(
                            enableResendButton = true,
                            inputsEnabled = false,
                            error = IberiaCommonError.VoucherOtpError.ExpiredTime
                        )
                    }
                }
            }
        }
    }

    private fun resendCodeDisabledTime() {
        disableResendCodeJob?.cancel()
        disableResendCodeJob = viewModelScope.launch {
            // A one-minute lockout emits "01:00" through "00:00", so resend is re-enabled about 60
            // seconds after it starts.
            countdownTimer(1).collect { text ->
                if (text == "00:00") {
                    _state.update { uiState ->
                        uiState.copy(
                            enableResendButton = true
                        )
                    }
                }
            }
        }
    }

    // Emits "mm:ss" once per second, down to and including "00:00".
    private fun countdownTimer(minutesDifference: Long): Flow<String> = flow {
        // For example, 2 minutes gives 120 seconds, which produces 121 strings from "02:00" to
        // "00:00". A negative input emits nothing, so "00:00" is never reached.
        var remainingTimeInSeconds = minutesDifference * 60
        while (remainingTimeInSeconds >= 0) {
            val minutes = remainingTimeInSeconds / 60
            val seconds = remainingTimeInSeconds % 60
            emit(String.format("%02d:%02d", minutes, seconds))
            delay(1000L)
            remainingTimeInSeconds--
        }
    }

    /**
     * The error is stored and resend is enabled for every error type, and then two specific errors
     * get extra handling.
     */
    private fun handleError(result: IberiaError) {
        _state.update { uiState ->
            uiState.copy(
                enableResendButton = true,
                error = result
            )
        }
        when (result) {
            is IberiaCommonError.VoucherOtpError.ExpiredCode -> {
                // An expired code ends the session at once, so the countdown is stopped and forced
                // to "00:00" without waiting for it to run out.
                countdownJob?.cancel()
                _state.update { uiState ->
                    uiState.copy(
                        enableResendButton = true,
                        counter = "00:00",
                        inputsEnabled = false
                    )
                }
            }

            is IberiaCommonError.CommonError.Unknown -> {
                // An unknown error clears the typed OTP so the user can enter it again from
                // scratch.
                _state.update { uiState ->
                    uiState.copy(otpValue = "")
                }
            }

            else -> {}
        }
    }

    /**
     * Launched in viewModelScope so that non-suspending callers can emit events.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun clearError() {
        _state.update { uiState ->
            uiState.copy(error = null)
        }
    }

    fun hideSnackbar() {
        _state.update { uiState ->
            uiState.copy(showSnackbar = false)
        }
    }

    fun navigateToHelp() {
        emitEvent(Event.NavigateToHelp)
    }

    /**
     * Rounds up to whole minutes. For example, requested at 10:00:00Z and expiring at 10:04:30Z
     * gives 270 s, which is 4.5 minutes and becomes 5. Note that this uses the gap between the two
     * stored timestamps, not the time remaining from now.
     */
    private fun calculateMinutesDifference(
        otpValidationModel: OtpValidationModel,
    ): Long {
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        // OffsetDateTime.parse throws DateTimeParseException when a timestamp does not match the
        // ISO offset format.
        val sessionExpired = OffsetDateTime.parse(otpValidationModel.otpSessionExpired, formatter)
        val sessionRequested = OffsetDateTime.parse(otpValidationModel.otpSessionRequested, formatter)

        val secondsDifference = Duration.between(sessionRequested, sessionExpired).seconds
        return Math.ceil(secondsDifference / 60.0).toLong()
    }

    fun updateOtp(value: String) {
        _state.update { uiState ->
            uiState.copy(otpValue = value)
        }
        // Validation fires whenever the value is exactly six characters long, so re-entering a
        // sixth character sends another request.
        if (value.length == 6) {
            sendOtpToValidate(otpValidation?.otpSessionId!!, value)
        }
    }

    private fun updateAndInitialValidation(otpValidationModel: OtpValidationModel) {
        // Copies the new session's fields into the existing model, so later reads of otpValidation
        // see them. If there was no initial model, nothing is updated and no timers restart.
        otpValidation?.apply {
            otpSessionId = otpValidationModel.otpSessionId
            otpSessionRequested = otpValidationModel.otpSessionRequested
            otpSessionExpired = otpValidationModel.otpSessionExpired
            otpEmail = otpValidationModel.otpEmail
        }
        otpValidation?.let { initialState(it) }
    }
}
