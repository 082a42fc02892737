/*
 * Runs a one-time-code verification screen: it reads screen data from ParameterService, shows the
 * email and a countdown built from the session's creation and expiry values, and checks a
 * six-character code with either a check-in or an order-import use case, chosen by the current
 * parent flow. All screen data lives in one State held in a StateFlow and changed through copy,
 * while one-off signals go out as Event values on a SharedFlow. Setup starts the first time
 * uiState is collected. The countdown then locks the input when it ends. A successful check stores
 * a true result flag, re-registers the flow with the fetched model and emits a success event.
 */
package com.quanorex.android.presentation.screens.securityotp

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.TimerUtils
import com.quanorex.android.common.common.utils.timer.CountDownInterface
import com.quanorex.android.common.core_ui.components.otp.OtpInputComponentModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString
import com.quanorex.android.common.core_ui.utils.UiText.StringReplaceResource
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.common.core_ui.utils.UiText.UiTextConcatenation
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.flow.CustomParentFlow
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.useCases.checkin.GetCachedCheckInLotusUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderCachedLotusUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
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
class SecurityOtpScreenViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val multiCountDownManager: CountDownInterface,
    private val customHandleFlowNavigator: CustomHandleFlowNavigator,
    private val getCachedCheckInLotusUseCase: GetCachedCheckInLotusUseCase,
    private val getImportOrderCachedLotusUseCase: GetImportOrderCachedLotusUseCase,
    private val encodeUtils: EncodingUtils
) : ViewModel() {

    /**
     * Read once at construction under the SecurityOtpData key and may be null; when null, setup
     * does nothing and the MMB branch sends empty surname and locator.
     */
    var screenModel = parameterService.getValue<SecurityOtpScreenModel?>(NavArgsKeys.SecurityOtpData.key)

    /**
     * onStart runs again each time WhileSubscribed restarts the upstream, so this flag keeps
     * setup, and with it the countdown, from starting more than once per ViewModel.
     */
    private var hasLoadedInitialData = false

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Collecting this flow is what triggers setup; WhileSubscribed(5000) keeps the upstream alive
     * for five seconds after the last collector leaves.
     */
    val uiState: StateFlow<State> = _uiState
        .onStart {
            if (!hasLoadedInitialData) {
                hasLoadedInitialData = true
                // With a null screenModel the flag is already set and the state stays at its
                // defaults, so loading remains true.
                otpRequestedStart(screenModel ?: return@onStart)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = State()
        )

    /**
     * No replay and no buffer, so an event emitted while nothing collects is lost rather than held
     * for a later collector.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private fun otpRequestedStart(otpSessionData: SecurityOtpScreenModel) {
        // For example, createdAt 1000 and expiresAt 1300 give 300; the same value is formatted by
        // TimerUtils for the message, stored in time and used as the timer's starting value.
        val timeDifferenceInSeconds = otpSessionData.otpSessionData.expiresAt - otpSessionData.otpSessionData.createdAt
        _uiState.update {
            it.copy(
                loading = false,
                topMessage = StringResource(R.string.label_lotus_OTP_body),
                emailToShow = DynamicString(otpSessionData.otpSessionData.email),
                timerMessage = StringReplaceResource(
                    R.string.label_email_OTP_countdown,
                    listOf(StringReplaceResource.ItemToReplace("{{otpDuration}}", TimerUtils.getTimerStringFromLong(timeDifferenceInSeconds)))
                ),
                time = timeDifferenceInSeconds,
                timerHasFinished = false
            )
        }
        // The timer starts only after the state holds the starting time, so ticks overwrite a
        // value that is already in place.
        startTimer(timeDifferenceInSeconds)
    }

    private fun startTimer(startingTime: Long) {
        // Ticks are keyed by TIMER at ONE_SECOND intervals; the first lambda copies each value
        // into time, and the trailing lambda handles the finish.
        multiCountDownManager.startTimer(
            TIMER,
            startingTime,
            ONE_SECOND,
            { value -> _uiState.update { it.copy(time = value) } }) {
            // On finish, time is zeroed, the expiry message replaces the countdown, and the input
            // is disabled and marked expired, so no further code can be typed.
            _uiState.update {
                it.copy(
                    time = 0L,
                    timerHasFinished = true,
                    timerMessage = StringResource(R.string.label_email_OTP_code_expired),
                    otpInputComponentModel = it.otpInputComponentModel.copy(
                        otpInputModel = it.otpInputComponentModel.otpInputModel.copy(enable = false, isExpired = true)
                    )
                )
            }
        }
    }

    /**
     * Screen actions go through here: clearing the inline error, opening help, or storing a typed
     * value that may trigger validation.
     */
    fun onAction(action: SecurityOtpValidationAction) {
        if (action == SecurityOtpValidationAction.CleanOtpError) {
            _uiState.update {
                it.copy(
                    otpInputComponentModel = it.otpInputComponentModel.copy(
                        otpMessage = null,
                        otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                            hasError = false,
                        )
                    )
                )
            }
        } else if (action == SecurityOtpValidationAction.NavigateToHelpClick) {
            emitEvent(Event.OpenHelpUrl)
        } else if (action is SecurityOtpValidationAction.UpdateOtpValue) {

            // Only the length is checked, not whether the characters are digits; a value of
            // exactly six characters is sent for validation.
            val areOtpFieldsValid = action.value.length == 6

            // A complete value disables the input while the request runs, and onErrorResult turns
            // it back on; any earlier error flag and message are cleared on every change.
            _uiState.update {
                it.copy(
                    otpInputComponentModel = it.otpInputComponentModel.copy(
                        otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                            value = action.value, enable = !areOtpFieldsValid, hasError = false
                        ), otpMessage = null
                    )
                )
            }


            //If fields are valid it sends to validate
            if (areOtpFieldsValid) {
                sendOtpToValidate(action.value)
            }
        }
    }

    private fun sendOtpToValidate(otp: String) {
        viewModelScope.launch {
            // With no current flow, or one without a parent flow, the when takes no branch and no
            // request is made.
            val currentFlow = customHandleFlowNavigator.flow
            when (val feature = currentFlow?.parentFlow) {
                is CustomParentFlow.CheckIn -> {
                    viewModelScope.launch {
                        // Both the session code and the typed code are Base64-encoded by
                        // encodeUtils before the use case gets them; the check-in id comes from
                        // the current flow.
                        val result = getCachedCheckInLotusUseCase.execute(
                            GetCachedCheckInLotusUseCase.Input(
                                sessionCode = encodeUtils.encodeToBase64(currentFlow.sessionCode),
                                code = encodeUtils.encodeToBase64(otp),
                                checkinId = currentFlow.id
                            )
                        )
                        if (result is Either.Success) {
                            val checkInInfo: CheckInInfoModel = result.data
                            // The order matters: the result flag is saved and the flow re-added
                            // with the fetched check-in data before the success event goes out, so
                            // whatever handles the event can read both.
                            parameterService.saveValue(key = NavArgsKeys.SecurityOtpResult.key, value = true)
                            customHandleFlowNavigator.addFlow(
                                parentFlow = feature.copy(checkInInfoModel = checkInInfo),
                                id = currentFlow.id,
                                sessionCode = currentFlow.sessionCode
                            )
                            emitEvent(event = Event.OnSuccessCheckIn)
                        }
                        if (result is Either.Failure) {
                            onErrorResult(result.error)
                        }
                    }
                }
                is CustomParentFlow.MMB -> {
                    viewModelScope.launch {
                        // Same encoding as the check-in branch, plus the surname and locator from
                        // screenModel, each turned into an empty string when absent.
                        val result = getImportOrderCachedLotusUseCase.execute(
                            GetImportOrderCachedLotusUseCase.Input(
                                flowId = currentFlow.id,
                                sessionCode = encodeUtils.encodeToBase64(currentFlow.sessionCode),
                                code = encodeUtils.encodeToBase64(otp),
                                surname = screenModel?.surname.orEmpty(),
                                locator = screenModel?.locator.orEmpty()
                            )
                        )
                        if (result is Either.Success) {
                            val importOrderModel: ImportOrderModel = result.data
                            // Mirrors the check-in branch: flag saved, flow re-added with the
                            // imported order, then the success event is emitted.
                            parameterService.saveValue(key = NavArgsKeys.SecurityOtpResult.key, value = true)
                            customHandleFlowNavigator.addFlow(
                                parentFlow = feature.copy(importOrderModel = importOrderModel),
                                id = currentFlow.id,
                                sessionCode = currentFlow.sessionCode
                            )
                            emitEvent(event = Event.OnSuccessImportOrder)
                        }
                        if (result is Either.Failure) {
                            onErrorResult(result.error)
                        }
                    }
                }
                null -> Unit
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun onErrorResult(error: IberiaError) {
        // A SecurityOtpError keeps the user on the field: the input is re-enabled and flagged, and
        // a two-part message joined by a newline appears under it until CleanOtpError or the next
        // typed value clears it.
        if (error is IberiaCommonError.CommonError.SecurityOtpError) {
            // Show Inline Error
            _uiState.update {
                it.copy(
                    otpInputComponentModel = it.otpInputComponentModel.copy(
                        otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                            enable = true,
                            hasError = true,
                        ),
                        otpMessage = UiTextConcatenation(
                            list = listOf(
                                StringResource(R.string.label_email_OTP_code_error),
                                DynamicString("\n"),
                                StringResource(R.string.label_email_OTP_code_error_remove),
                            )
                        )
                    )
                )
            }
        } else {
            // Any other error ends loading, re-enables the input and reports a generic error
            // through a ShowError event instead of inline text.
            _uiState.update {
                it.copy(
                    loading = false,
                    otpInputComponentModel = it.otpInputComponentModel.copy(
                        otpInputModel = it.otpInputComponentModel.otpInputModel.copy(
                            enable = true,
                        )
                    )
                )
            }

            emitEvent(
                event = Event.ShowError(
                    msg = StringResource(R.string.alert_message_generic_error)
                )
            )
        }
    }

    @VisibleForTesting
    internal fun emitEvent(event: Event) {
        // Emitting in its own coroutine lets non-suspending code send events; each call launches
        // separately.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun sendAnalytics(event: SecurityOtpScreenAnalytics.AnalyticsEvent) {
    }

    /**
     * One-off signals for the screen to act on: show an error, open help, or leave after a
     * successful check-in or order import.
     */
    sealed class Event {
        data class ShowError(val msg: UiText) : Event()
        data object OpenHelpUrl : Event()
        data object OnSuccessCheckIn : Event()
        data object OnSuccessImportOrder : Event()
    }

    /**
     * Defaults describe the screen before setup: loading is true and the timer, texts and input
     * model are empty until otpRequestedStart fills them.
     */
    data class State(
        val loading: Boolean = true,
        val topMessage: UiText = UiText.Empty,
        val emailToShow: UiText? = null,
        val time: Long = 0L,
        val timerHasFinished: Boolean = false,
        val timerMessage: UiText = UiText.Empty,
        val otpInputComponentModel: OtpInputComponentModel = OtpInputComponentModel()
    )

    companion object {
        /**
         * TIMER is the key passed to the countdown manager, and ONE_SECOND is the tick interval in
         * milliseconds.
         */
        private const val TIMER = "timer"
        private const val ONE_SECOND = 1000L
    }
}
