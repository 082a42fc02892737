/*
 * Drives a one-time-code entry screen: the UI sends GenericOtpAction values to onAction, which
 * rewrites an immutable State held in a StateFlow and pushes one-off Event values through a
 * SharedFlow for the host to act on, such as submitting the code or asking for a resend. A session
 * begins when OnStartOtp carries session data. otpRequestedStart then fills the state and starts
 * two named countdowns in the injected timer manager: one for code expiry and one that unlocks the
 * resend button. Error actions, typing and timer callbacks each replace parts of the nested
 * otpInputComponentModel through copy, so every change goes through _uiState.update.
 */
package com.quanorex.android.common.features.generic_otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.common.features.generic_otp.GenericOtpAction
import com.example.common.features.generic_otp.GenericOtpAnalytics
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.common.utils.timer.CountDownInterface
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponentModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class GenericOtpViewModel @Inject constructor(
    private val analytics: GenericOtpAnalytics,
    private val multiCountDownManager: CountDownInterface
) : ViewModel() {
    private val _uiState = MutableStateFlow(State())
    val uiState = _uiState.stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * Created with no replay or buffer, so each emit waits for current collectors, and an event
     * sent while nobody collects is dropped rather than kept for later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    fun onAction(action: GenericOtpAction) {
        when (action) {
            // This clears the error flag and the message but leaves the input's enable flag as it
            // was.
            GenericOtpAction.CleanOtpError -> {
                emitEvent(Event.OnCleanError)
                _uiState.update {
                    it.copy(
                        otpInputComponentModel = it.otpInputComponentModel.copy(
                            otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                                hasError = false
                            ),
                            otpMessage = null,
                        )
                    )
                }
            }
            GenericOtpAction.OpenHelpClick -> {
                analytics.emitAnalyticEvent(GenericOtpAnalytics.AnalyticsEvent.Help)
                emitEvent(Event.OpenHelpUrl)
            }
            is GenericOtpAction.OnOtpError -> when (action.otpErrorType) {
                // A null error type is ignored, leaving state and analytics untouched.
                null -> { }
                OtpErrorType.VALIDATION -> onValidationError()
                OtpErrorType.GENERIC -> onGenericError()
            }
            is GenericOtpAction.OnStartOtp -> {
                val screenModel = action.screenModel
                if (screenModel != null) {
                    // A resend reply arrives after ResendCodeClick turned loading on. This branch
                    // turns loading off and cancels the running expiry countdown before
                    // otpRequestedStart starts a fresh one under the same TIMER key.
                    if (screenModel.isCodeReSent) {
                        showLoading(false)
                        multiCountDownManager.cancelTimer(TIMER)
                        emitEvent(Event.ShowToastResendCode)
                    }
                otpRequestedStart(screenModel.otpSessionData)
                } else {
                    // With no screen model, the whole state is reset to defaults, which clears the
                    // token, messages and input.
                    _uiState.update {
                        State()
                    }
                }
            }
            is GenericOtpAction.UpdateOtpValue -> {
                // The code is complete once all six digits are entered
                val completed = action.value.length == Constants.Otp.DEFAULT_OTP_LENGTH
                // Every keystroke clears any previous message. Reaching the required length
                // disables the input, so no more digits can be typed while the code is submitted.
                _uiState.update {
                    it.copy(
                        otpInputComponentModel = it.otpInputComponentModel.copy(
                            otpMessage = null,
                            otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                                value = action.value,
                                enable = !completed
                            )
                        )
                    )
                }
                if (completed)
                    // The token comes from the session stored in otpRequestedStart; before any
                    // session it is the empty default.
                    emitEvent(Event.SendOtp(uiState.value.token, action.value))

            }
            GenericOtpAction.ResendCodeClick -> {
                analytics.emitAnalyticEvent(GenericOtpAnalytics.AnalyticsEvent.ResendCode)
                // Loading stays on until an OnStartOtp with isCodeReSent arrives and switches it
                // off.
                showLoading(true)
                emitEvent(Event.ReSendCode)
            }
        }
    }

    /**
     * Handles a failure not tied to the entered code. The input and resend button are both enabled
     * so the user can retry or request a new code. The message goes out as a ShowError event
     * instead of into the state, and hasError is left as it was.
     */
    private fun onGenericError() {
        analytics.emitAnalyticEvent(GenericOtpAnalytics.AnalyticsEvent.GenericError)
        _uiState.update {
            it.copy(
                otpInputComponentModel = it.otpInputComponentModel.copy(
                    otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                        enable = true
                    )
                ),
                enableResendButton = true
            )
        }
        emitEvent(Event.ShowError(UiText.StringResource(R.string.label_voucher_OTP_generic_error)))

    }

    /**
     * A validation error leaves the resend button as it is; CleanOtpError later clears hasError and
     * otpMessage.
     */
    private fun onValidationError() {
        analytics.emitAnalyticEvent(GenericOtpAnalytics.AnalyticsEvent.CodeFail)
        _uiState.update {
            // The message joins two string resources with a newline between them. The input is
            // marked as erroneous but kept editable.
            it.copy(
                otpInputComponentModel = it.otpInputComponentModel.copy(
                    otpMessage = UiText.UiTextConcatenation(
                        listOf(
                            UiText.StringResource(R.string.label_email_OTP_code_error),
                            UiText.DynamicString("\n"),
                            UiText.StringResource(R.string.label_email_OTP_code_error_remove),
                        )
                    ),
                    otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                        enable = true,
                        hasError = true
                    )
                ),
            )
        }

    }

    private fun otpRequestedStart(sessionData: OtpSessionData) {
        // The countdown length is the session's expiry minus its creation time; for createdAt
        // 1_000 and expiresAt 301_000 it is 300_000. That value is stored in time and formatted by
        // TimerUtils into the countdown text.
        val timerLong =
            sessionData.expiresAt - sessionData.createdAt
        // Starting a session clears loading, stores the token and disables resend. It also
        // replaces the input model with a fresh one, which drops any value, error or expired flag
        // left from an earlier session.
        _uiState.update {
            it.copy(
                loading = false,
                token = sessionData.sessionCode,
                topMessage = UiText.StringResource(R.string.label_generic_otp),
                emailToShow = UiText.DynamicString(sessionData.email),
                time = timerLong,
                timerMessage = UiText.StringReplaceResource(
                    R.string.label_email_OTP_countdown,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            "{{otpDuration}}",
                            TimerUtils.getTimerStringFromLong(
                                timerLong
                            )
                        )
                    )
                ),
                timerHasFinished = false,
                enableResendButton = false,
                otpInputComponentModel = OtpInputComponentModel()
            )
        }
        // The two keys let the expiry countdown and the resend lockout run side by side in the
        // same manager.
        startTimer(timerLong)
        startDisableButtonTimer()
    }

    private fun startTimer(startingTime: Long) {
        // The arguments are the key, the starting time, a one-second interval, a callback that
        // copies each value it receives into time, and a callback that marks expiry.
        multiCountDownManager.startTimer(
            TIMER,
            startingTime,
            ONE_SECOND,
            { timer -> _uiState.update { it.copy(time = timer) } },
            {
                // On expiry the remaining time is zeroed, the input is disabled and flagged
                // expired, and the countdown text is swapped for the expired message. The resend
                // button is not touched here; it stays as DISABLE_TIMER or onGenericError set it.
                _uiState.update {
                    it.copy(
                        time = 0,
                        timerHasFinished = true,
                        otpInputComponentModel = it.otpInputComponentModel.copy(
                            otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                                enable = false,
                                isExpired = true
                            )
                        ),
                        timerMessage = UiText.StringResource(R.string.label_email_OTP_code_expired)
                    )
                }
            })
    }

    // Enables the resend button once a minute has passed
    private fun startDisableButtonTimer() {
        // The tick callback does nothing. Only the finish callback changes state, by setting
        // enableResendButton.
        multiCountDownManager.startTimer(
            DISABLE_TIMER,
            ONE_MINUTE,
            ONE_SECOND,
            { },
            { _uiState.update { it.copy(enableResendButton = true) } })

    }

    private fun showLoading(value: Boolean) {
        _uiState.update { it.copy(loading = value) }
    }

    private fun emitEvent(event: Event) {
        // Launching in a new coroutine lets the non-suspending onAction send events. These
        // coroutines are cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-off commands for the host: SendOtp carries the session token and the entered code,
     * ShowError carries a message, and the others carry no data.
     */
    sealed class Event {
        data class SendOtp(val token: String, val code: String) : Event()
        data class ShowError(val msg: UiText) : Event()
        data object ShowToastResendCode : Event()
        data object ReSendCode : Event()
        data object OpenHelpUrl : Event()
        data object OnCleanError : Event()
    }

    /**
     * The single snapshot the screen renders. time holds the remaining countdown value, and token
     * holds the session code sent with SendOtp.
     */
    data class State(
        val loading: Boolean = false,
        val token: String = "",
        val topMessage: UiText = UiText.Empty,
        val emailToShow: UiText? = null,
        val time: Long = 0,
        val timerHasFinished: Boolean = false,
        val timerMessage: UiText = UiText.Empty,
        val otpInputComponentModel: OtpInputComponentModel = OtpInputComponentModel(),
        val enableResendButton: Boolean = false
    )

    /**
     * TIMER and DISABLE_TIMER are the keys that tell the manager's two countdowns apart.
     * ONE_MINUTE is 60 * 1000 = 60_000 and ONE_SECOND is 1_000, both passed to the manager as
     * durations or intervals.
     */
    companion object {
        private const val TIMER = "timer"
        private const val DISABLE_TIMER = "disableTimer"
        private const val ONE_MINUTE = 60 * 1000L
        private const val ONE_SECOND = 1000L
    }
}
