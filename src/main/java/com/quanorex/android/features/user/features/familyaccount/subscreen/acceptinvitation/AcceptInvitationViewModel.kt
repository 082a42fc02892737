/*
 * Drives the screen for accepting a family-account invitation. It builds a birth-date picker,
 * checks that date and a terms switch, and sends the acceptance through
 * AcceptInvitationToFamilyAccountUseCase. Screen input arrives through onAction. Form data lives
 * in the StateFlow, while one-off reactions such as alerts, the OTP screen and going back travel
 * on a separate event SharedFlow. The acceptance call can run several times: first with no code,
 * then with a resend request or with the OTP token and code after the use case fails with
 * OtpRequestedError.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.example.common.features.generic_otp.GenericOtpNavigation
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.StringReplaceResource.ItemToReplace
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequestOTP
import com.quanorex.android.domain.user.familyaccount.usecase.AcceptInvitationToFamilyAccountUseCase
import com.quanorex.android.domain.user.localuser.UpdateLocalUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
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
class AcceptInvitationViewModel @Inject internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val analytics: AcceptInvitationAnalytics,
    private val acceptInvitationToFamilyAccountUseCase: AcceptInvitationToFamilyAccountUseCase,
    private val updateLocalUserUseCase: UpdateLocalUserUseCase,
) : ViewModel() {

    /**
     * Built from the navigation arguments in savedStateHandle. Its screenModel supplies the
     * invitation, which the hint and request read, and the frequentFlyer that every acceptance
     * request sends.
     */
    private val route = CommonDestination.UserAreaRoutes.FamilyAccount.AcceptInvitationRoute.from(savedStateHandle)

    private val _uiState: MutableStateFlow<AcceptInvitationViewModel.State> = MutableStateFlow(AcceptInvitationViewModel.State())
    /**
     * With SharingStarted.Lazily, the upstream starts on the first collector and is never stopped,
     * so onStart runs loadData once for this ViewModel rather than on each new collection.
     */
    val uiState: StateFlow<AcceptInvitationViewModel.State> = _uiState.onStart { loadData(route.screenModel.invitation) }.stateIn(viewModelScope, SharingStarted.Lazily, AcceptInvitationViewModel.State())

    /**
     * Events are one-off reactions for the screen and are kept out of State, so they are not
     * replayed as part of the form data.
     */
    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class OnGenericOtp(val model: GenericOtpScreenModel?) : Event()
        data class OnOtpError(val error: OtpErrorType?) : Event()
        data class HideOtpAndShowAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data object GoBack : Event()
    }

    /**
     * There is no replay and no buffer, so an event emitted while nothing collects is dropped
     * rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * termsAndConditionValidation starts as true so no terms error shows before the first
     * Continue. validate later copies termsAndCondition into it.
     */
    data class State(
        val loading: Boolean = false,
        val inviterBirthDate: FormInputModel.InputCustomPickerModel.Date? = null,
        val termsAndCondition: Boolean = false,
        val termsAndConditionValidation: Boolean = true,
    ) {
        // Both checks must pass. A null inviterBirthDate fails, since null == true is false.
        fun validationSuccess() = inviterBirthDate?.isValid == true && termsAndConditionValidation
    }

    /**
     * Only inviterBirthDate is replaced, so the loading and terms fields keep their values. The
     * hint puts invitation.fullName in place of {{name}}.
     */
    private fun loadData(invitation: InvitationReceivedModel) = _uiState.update { state ->
        val birthDate = FormInputModel.InputCustomPickerModel.Date(
            hint = UiText.StringReplaceResource(R.string.hint_date_of_birth_administrator, listOf(ItemToReplace("{{name}}", invitation.fullName))),
            maxDate = LocalDate.now().minusYears(12),
            minDate = LocalDate.now().minusYears(100)
        )

        state.copy(
            inviterBirthDate = birthDate
        )
    }

    /**
     * This is the single entry point for screen actions. The OTP branch turns each
     * GenericOtpNavigation result into a retry of the acceptance call or into an event.
     */
    internal fun onAction(action: AcceptInvitationAction) = when (action) {
        is AcceptInvitationAction.OnOtpResponse -> {
            when (action.otpResponse) {
                GenericOtpNavigation.NavigateBack -> emitEvent(Event.OnGenericOtp(null))
                // A resend repeats the request with no token or code. The true flag is carried
                // into the GenericOtpScreenModel if the use case asks for an OTP again.
                GenericOtpNavigation.ResendCode -> onAcceptInvitation(true)
                is GenericOtpNavigation.SendOtpValue -> onAcceptInvitation(false, action.otpResponse.token, action.otpResponse.code)
                GenericOtpNavigation.CleanError -> emitEvent(Event.OnOtpError(null))
            }
        }

        is AcceptInvitationAction.OnDateSelected -> _uiState.update { state -> state.copy(inviterBirthDate = action.model) }

        is AcceptInvitationAction.OnTermsAndCondSwitched -> _uiState.update { state -> state.copy(termsAndCondition = action.value) }

        // Loading is switched on only after validation passes. A failed check just marks the
        // fields and sends nothing.
        AcceptInvitationAction.OnContinueClicked -> validate { showLoading(true); onAcceptInvitation() }

        is AcceptInvitationAction.OnSendAnalytics -> analytics.emitAnalyticEvent(action.analytics)
    }

    /**
     * The defaults describe the first attempt. The token and code are both set only when the call
     * comes from SendOtpValue, and onErrorResultWithOtp uses that to tell an OTP submission apart.
     */
    private fun onAcceptInvitation(reSendOtp: Boolean = false, token: String? = null, code: String? = null) {
        viewModelScope.launch {
            // This reads the shared uiState rather than _uiState. With no selected date it returns
            // without a request and leaves loading as it was.
            val inviter = uiState.value.inviterBirthDate?.selectedLocalDate ?: return@launch
            when (val result = acceptInvitationToFamilyAccountUseCase.execute(
                AcceptInvitationToFamilyAccountUseCase.Input(
                    frequentFlyer = route.screenModel.frequentFlyer,
                    request = RespondToInvitationRequestOTP(
                        request = RespondToInvitationRequest(
                            invitationIdentifier = route.screenModel.invitation.invitationId,
                            frequentFlyer = route.screenModel.invitation.frequentFlyer,
                            dateOfBirth = inviter.toSelectedFormat(
                                DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                            )
                        ),
                        code = code,
                        token = token
                    )
                )
            )) {
                is Either.Success -> result.let {
                    // The local user is updated first and the flags are saved next, so both are
                    // done before GoBack goes out. The Refresh flag and the INVITATION_ACCEPTED
                    // snackbar key are written through ParameterService.
                    updateLocalUserUseCase.execute(UpdateLocalUserUseCase.Input.FamilyAccountAcceptInvitation)
                    showLoading(false)
                    parameterService.saveValue(NavArgsKeys.Refresh.key, true)
                    parameterService.saveValue(NavArgsKeys.ShowSnackBar.key, "INVITATION_ACCEPTED")
                    emitEvent(Event.GoBack)
                }

                is Either.Failure -> onErrorResultWithOtp(result.error, reSendOtp, token, code)
            }
        }
    }

    /**
     * Trace: Continue fails with OtpRequestedError, so the OTP screen opens with reSendOtp false.
     * A wrong code gives OtpValidationError and a VALIDATION error on that screen. Any other
     * failure after a code was sent hides the OTP screen with a default alert. Otherwise the error
     * goes to onErrorResult.
     */
    private fun onErrorResultWithOtp(error: IberiaError? = null, reSendOtp: Boolean = false, token: String? = null, code: String? = null) {
        if (error is UserSecurityIberiaError.OtpRequestedError) {
            showLoading(false)
            emitEvent(Event.OnGenericOtp(GenericOtpScreenModel(error.otpSessionData, reSendOtp)))
        } else if (error is UserSecurityIberiaError.OtpValidationError) {
            // Loading is not changed here.
            emitEvent(Event.OnOtpError(OtpErrorType.VALIDATION))
        } else if (token != null && code != null) emitEvent(Event.HideOtpAndShowAlert())
        else onErrorResult(error)
    }

    private fun showLoading(value: Boolean) {
        _uiState.update { state -> state.copy(loading = value) }
    }

    /**
     * Each path clears loading. A null error gets a default alert, an expired session gets a
     * dedicated alert type, and other errors get an ERROR alert.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        if (error == null) emitEvent(Event.ShowUiAlert())
        else if (error is IberiaCommonError.CommonError.SessionExpired) emitEvent(Event.ShowUiAlert(UiAlertModel(type = UiAlertType.EXPIRED_SESSION, title = UiText.StringResource(R.string.alert_title_info), message = UiText.StringResource(R.string.alert_message_expired_session))))
        else emitEvent(
            Event.ShowUiAlert(
                UiAlertModel(
                    UiAlertType.ERROR, message = when (error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> {
                            // For ServerErrorMessage the alert text comes from the server's
                            // reason. Other errors use their message, or the generic error string
                            // when the message is null.
                            error.reason.asUiText()
                        }

                        else -> error.message?.asUiText() ?: UiText.StringResource(R.string.alert_message_generic_error)
                    }
                )
            )
        )
    }

    /**
     * The field flags are written before the check so the screen marks any invalid input even when
     * onContinue is skipped. A missing date becomes EmptyValueWithMessage, and an unchecked switch
     * sets termsAndConditionValidation to false.
     */
    private fun validate(onContinue: () -> Unit) {
        _uiState.update { state ->
            state.copy(
                inviterBirthDate = state.inviterBirthDate?.copy(validation = if (state.inviterBirthDate.selectedLocalDate == null) Validation.EmptyValueWithMessage else Validation.SuccessFullValidation),
                termsAndConditionValidation = state.termsAndCondition
            )
        }
        // This reads _uiState right after the update, so the check sees the flags just written.
        if (_uiState.value.validationSuccess()) {
            onContinue()
        }
    }

    private fun emitEvent(event: AcceptInvitationViewModel.Event) {
        // Each emission runs in its own coroutine, so onAction and the result handlers stay
        // non-suspending even though emit can suspend until collectors receive the event.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
