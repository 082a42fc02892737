/*
 * Runs an OTP entry screen that confirms a personal-data save with a one-time code sent by email.
 * It reads the session and request data from ParameterService when it is built. The first
 * collection of uiState starts two named countdowns on the shared CountDownInterface: one for code
 * expiry and one that unlocks the resend button. A six-character input calls
 * SavePersonalDataUseCase with the session code and the typed code. handleOtpError maps each
 * failure either to an update of the single _uiState or to a one-shot Event; one failure type
 * swaps in a new session and restarts both countdowns.
 */
package com.quanorex.android.features.user.features.otpvalidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.otp.OtpSecurityRequest
import com.quanorex.android.common.common.R as commonR
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.common.utils.timer.CountDownInterface
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponentModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class OtpValidationViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: OtpValidationAnalytics,
    private val multiCountDownManager: CountDownInterface,
    private val savePersonalDataUseCase: SavePersonalDataUseCase
) : ViewModel() {

    /**
     * This is a var because handleOtpError replaces it when the server returns a fresh session, so
     * later validations send the new session code. When it is null, onStart starts nothing: no
     * message, no email and no timers.
     */
    private var otpSessionData: OtpSessionData? = parameterService.getValue(NavArgsKeys.OtpSessionData.key)
    /**
     * Its otpRequestFor value chooses which save call validation and resend make; when it is null,
     * both do nothing beyond their state updates.
     */
    val sensitiveDataRequest: OtpSecurityRequest? = parameterService.getValue(NavArgsKeys.OtpRequestData.key)

    data class State(
        val loading: Boolean = false,
        val topMessage: UiText = UiText.Empty,
        val emailToShow: UiText? = null,
        val time: Long = 0,
        val timerHasFinished: Boolean = false,
        val timerMessage: UiText = UiText.Empty,
        val otpInputComponentModel: OtpInputComponentModel = OtpInputComponentModel(),
        val enableResendButton: Boolean = false,
    )

    private val _uiState = MutableStateFlow(State())
    /**
     * With SharingStarted.Lazily, stateIn collects the upstream once, on the first subscriber, and
     * keeps collecting, so onStart and the timers start once per ViewModel and not on every new
     * collector.
     */
    val uiState: StateFlow<State> = _uiState.onStart {
        otpSessionData?.let { otpRequestedStart(it) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * This flow has no replay and no buffer: an event emitted while nothing collects is not kept
     * for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: OtpValidationAction) {
        when (action) {
            is OtpValidationAction.UpdateOtpValue -> {
                // Only the length is checked, not the characters. For example, "12345" keeps the
                // input enabled and loading false. "123456" disables the input, sets the
                // component's loading flag and sends the code for validation.
                val isValid = action.value.length == 6
                _uiState.update { state ->
                    var otpValidationState = state.otpInputComponentModel
                    otpValidationState = otpValidationState.copy(
                        otpInputModel = otpValidationState.otpInputModel.copy(
                            enable = !isValid,
                            value = action.value
                        ),
                        otpMessage = null,
                        loading = isValid
                    )
                    state.copy(otpInputComponentModel = otpValidationState)
                }
                if (isValid) {
                    sendOtpToValidate(action.value)
                }
            }

            OtpValidationAction.NavigateToHelpClick -> {
                analytics.emitAnalyticEvent(OtpValidationAnalytics.AnalyticsEvent.Help)
                emitEvent(Event.OpenHelpUrl)
            }

            OtpValidationAction.CleanOtpError -> {
                // Clears only the error flag, the message and the component spinner; enable and
                // isExpired keep their values.
                _uiState.update { state ->
                    var otpValidationState = state.otpInputComponentModel
                    otpValidationState = otpValidationState.copy(
                        otpInputModel = otpValidationState.otpInputModel.copy(
                            hasError = false
                        ),
                        otpMessage = null,
                        loading = false
                    )
                    state.copy(otpInputComponentModel = otpValidationState)
                }
            }

            OtpValidationAction.ResendCodeClick -> {
                resendCode()
            }

            is OtpValidationAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.analyticsEvent)
            }
        }
    }

    private fun otpRequestedStart(otpData: OtpSessionData) {
        // The remaining lifetime is the gap between the two timestamps. For example, createdAt
        // 1_000_000 and expiresAt 1_300_000 give 300_000, which feeds the countdown text, the
        // state and the timer ticking every ONE_SECOND (1000).
        val expirationTime = otpData.expiresAt - otpData.createdAt
        _uiState.update { state ->
            state.copy(
                loading = false,
                topMessage = UiText.StringResource(commonR.string.label_email_OTP_body),
                emailToShow = UiText.DynamicString(otpData.email),
                time = expirationTime,
                timerHasFinished = false,
                enableResendButton = false,
                timerMessage = UiText.StringReplaceResource(
                    commonR.string.label_email_OTP_countdown,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            "{{otpDuration}}",
                            TimerUtils.getTimerStringFromLong(expirationTime)
                        )
                    )
                ),
            )
        }
        startTimer(expirationTime)
        // Setting enableResendButton to false above and restarting this timer means each new
        // session locks resend again for ONE_MINUTE.
        startDisableButtonTimer()
    }

    private fun startTimer(startingTime: Long) {
        multiCountDownManager.startTimer(
            TIMER,
            startingTime,
            ONE_SECOND,
            onTick = { time ->
                _uiState.update { it.copy(time = time) }
            }, onFinish = {
                _uiState.update { state ->
                    state.copy(
                        time = 0,
                        timerHasFinished = true,
                        timerMessage = UiText.StringResource(commonR.string.label_email_OTP_code_expired),
                        otpInputComponentModel = state.otpInputComponentModel.copy(
                            otpInputModel = state.otpInputComponentModel.otpInputModel.copy(
                                enable = false,
                                isExpired = true
                            )
                        )
                    )
                }
            }
        )
    }

    private fun startDisableButtonTimer() {
        multiCountDownManager.startTimer(
            DISABLE_TIMER,
            ONE_MINUTE,
            ONE_SECOND,
            onTick = {},
            onFinish = {
                _uiState.update { state ->
                    state.copy(enableResendButton = true)
                }
            }
        )
    }

    private fun sendOtpToValidate(code: String) {
        // A null request type makes no call, so the state keeps what UpdateOtpValue set.
        when (sensitiveDataRequest?.otpRequestFor) {
            null -> {}
            OtpSecurityRequest.OtpRequestFor.PERSONAL_DATA -> {
                sensitiveDataRequest?.personalDataModel?.let {
                    // The session code goes in as the token next to the typed code, which makes a
                    // failure count as a validation failure in handleOtpError.
                    callPersonalDataUpdateUseCase(it, otpSessionData?.sessionCode, code)
                }
            }
        }
    }

    // region Resend code behaviour
    fun resendCode() {
        // Resets the input flags and sets the screen-level loading, then calls the save without a
        // token or code.
        analytics.emitAnalyticEvent(OtpValidationAnalytics.AnalyticsEvent.ResendCode)
        _uiState.update { state ->
            var otpValidationState = state.otpInputComponentModel
            otpValidationState = otpValidationState.copy(
                otpInputModel = otpValidationState.otpInputModel.copy(
                    enable = true,
                    hasError = false,
                    isExpired = false
                ),
                otpMessage = null
            )

            state.copy(
                loading = true,
                otpInputComponentModel = otpValidationState
            )
        }
        when (sensitiveDataRequest?.otpRequestFor) {
            null -> {}
            OtpSecurityRequest.OtpRequestFor.PERSONAL_DATA -> {
                // This function reference uses the default null token and code. Any failure then
                // reaches handleOtpError with otpGenericError false, and an OtpRequestedError
                // reply carries the new session that restarts the countdowns.
                sensitiveDataRequest?.personalDataModel?.let(::callPersonalDataUpdateUseCase)
            }
        }
    }

    private fun callPersonalDataUpdateUseCase(
        personalDataModel: PersonalDataModel,
        token: String? = null,
        code: String? = null
    ) {
        // This runs in viewModelScope, so clearing the ViewModel cancels the call before any state
        // update.
        viewModelScope.launch {
            val result = savePersonalDataUseCase.execute(
                input = SavePersonalDataUseCase.Input(
                    personalDataModel = personalDataModel,
                    includesSensitiveData = true,
                    token = token,
                    code = code
                )
            )
            if (result is Either.Success) {
                onOtpValidationSuccessful()
            }
            if (result is Either.Failure) {
                // The flag is true only when both token and code were passed, which is the
                // validation path. The resend path passes two nulls, so a generic failure there
                // shows the general alert text instead of the OTP-specific one.
                handleOtpError(result.error, !(token == null || code == null))
            }
        }
    }

    // endregion

    // region Overall validate OTP
    private fun onOtpValidationSuccessful() {
        // Only the component spinner is cleared here; the screen then reacts to SuccessValidation.
        _uiState.update { state ->
            state.copy(otpInputComponentModel = state.otpInputComponentModel.copy(loading = false))
        }
        emitEvent(Event.SuccessValidation)
    }

    private fun handleOtpError(error: IberiaError, otpGenericError: Boolean) {
        // The screen-level loading is cleared first, because every branch below ends the request.
        _uiState.update { state -> state.copy(loading = false) }
        when (error) {
            is UserSecurityIberiaError.OtpRequestedError -> {
                // The stored session is replaced before restarting, so the next sendOtpToValidate
                // uses the new session code. The running expiry countdown is cancelled before
                // otpRequestedStart starts another under the same TIMER key.
                otpSessionData = error.otpSessionData
                multiCountDownManager.cancelTimer(TIMER)
                otpRequestedStart(error.otpSessionData)
                emitEvent(Event.ShowToastResendCode)
            }

            is UserSecurityIberiaError.OtpValidationError -> {
                analytics.emitAnalyticEvent(OtpValidationAnalytics.AnalyticsEvent.CodeFail)
                // The input is enabled again and flagged with an error, with a two-part message
                // joined by a newline, so the user can clear it and retype.
                _uiState.update { state ->
                    state.copy(
                        otpInputComponentModel = state.otpInputComponentModel.copy(
                            otpInputModel = state.otpInputComponentModel.otpInputModel.copy(
                                enable = true,
                                hasError = true
                            ),
                            otpMessage = UiText.UiTextConcatenation(
                                listOf(
                                    UiText.StringResource(commonR.string.label_email_OTP_code_error),
                                    UiText.DynamicString("\n"),
                                    UiText.StringResource(commonR.string.label_email_OTP_code_error_remove)
                                )
                            ),
                            loading = false
                        )
                    )
                }
            }

            is IberiaCommonError.CommonError.ServerErrorMessage -> {
                _uiState.update { state ->
                    state.copy(otpInputComponentModel = state.otpInputComponentModel.copy(loading = false))
                }
                // The first nested error's reason is preferred; when the list is null or empty,
                // the top-level reason is used.
                emitEvent(Event.BackAndShowError(error.errors?.firstOrNull()?.reason ?: error.reason))
            }

            else -> {
                // Here the input is enabled again and the component spinner stopped; the resend
                // path only shows an alert and leaves the input flags as they were.
                if (otpGenericError) {
                    analytics.emitAnalyticEvent(OtpValidationAnalytics.AnalyticsEvent.GenericError)
                    _uiState.update { state ->
                        state.copy(
                            otpInputComponentModel = state.otpInputComponentModel.copy(
                                otpInputModel = state.otpInputComponentModel.otpInputModel.copy(
                                    enable = true
                                ),
                                loading = false
                            )
                        )
                    }
                    emitEvent(Event.ShowError(UiText.StringResource(commonR.string.label_voucher_OTP_generic_error)))
                } else {
                    emitEvent(Event.ShowError(UiText.StringResource(commonR.string.alert_message_generic_error)))
                }
            }
        }
    }
    // endregion

    // region Navigation and events. Use this emitEvent() for all send events
    sealed class Event {
        data class ShowError(val msg: UiText) : Event()

        data class BackAndShowError(val msg: String) : Event()

        data object SuccessValidation : Event()
        data object OpenHelpUrl : Event()
        data object ShowToastResendCode : Event()
    }

    /**
     * Emitting from a launched coroutine lets the non-suspending handlers above send events; emit
     * suspends until the current collectors have taken the event.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
    // endregion

    companion object {
        /**
         * The two keys let both countdowns run side by side on the one manager, and
         * cancelTimer(TIMER) stops only the expiry countdown.
         */
        private const val TIMER = "timer"
        private const val DISABLE_TIMER = "disableTimer"
        /**
         * This is 60_000, in the same unit as ONE_SECOND, so the resend lock lasts sixty ticks.
         */
        private const val ONE_MINUTE = 1000L * 60
        private const val ONE_SECOND = 1000L
    }
}
