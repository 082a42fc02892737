/*
 * Drives a personal-details edit screen: it loads the user's personal data, builds an editable
 * form from it, validates and saves the edits, and reports the outcome. Screen state lives in a
 * private MutableStateFlow exposed as uiState, whose first collection triggers the initial load.
 * One-shot navigation, alert, snackbar and OTP events go out through a SharedFlow. Saving can be
 * refused with an OTP request; the code then goes through onAction as OnOtpResponse and is resent
 * with the save. A parameter read from ParameterService decides whether a save with sensitive data
 * also stores the birthdate and emits GoBack.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.example.common.features.generic_otp.GenericOtpNavigation
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.domain.user.profile.usecase.GetPersonalDataUseCase
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase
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
 * Receives every user action through onAction. Reads and writes shared values through
 * ParameterService, forwards analytics, and delegates form building, validation and request
 * creation to the UI mapper.
 */
class PersonalDetailsViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: PersonalDetailsAnalytics,
    private val uiMapper: PersonalDetailsUiMapper,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val savePersonalDataUseCase: SavePersonalDataUseCase,
) : ViewModel() {

    /**
     * Read from ParameterService the first time it is used, which is after a successful save that
     * includes sensitive data. Stays null if nothing was stored, and null counts the same as false
     * at its only use.
     */
    private val saveBirthDate: Boolean? by lazy {
        parameterService.getValue(
            NavArgsKeys.ScreenReturn.key
        )
    }

    //region State
    data class State(
        val loading: Boolean = true,
        val showInformationBlock: Boolean = false,
        val data: PersonalDataModel? = null,
        val formModel: List<FormInputModel> = emptyList(),
        val enableUpdateBtn: Boolean = false,
    )

    /**
     * The single source of truth that all private methods update. Consumers observe it only
     * through uiState.
     */
    private val _uiState = MutableStateFlow(State())

    //endregion

    val uiState: StateFlow<State> = _uiState.onStart {
        /**
         * With SharingStarted.Lazily the upstream is started once, on the first subscriber, and is
         * not restarted later, so this initial load runs once per ViewModel rather than on every
         * collection.
         */
        loadData()
    }.stateIn(viewModelScope, SharingStarted.Lazily, State())

    //region Events
    sealed class Event {
        // With the default model, a generic alert is shown; onErrorResult sends this when the
        // error is null.
        data class ShowUiAlert(
            val model: UiAlertModel = UiAlertModel(),
        ) : Event()

        data class ShowUiSnackBar(
            val model: CustomSnackBarModel,
        ) : Event()

        // A non-null model carries OTP session data to show the code entry. Null is sent when the
        // user navigates back and after a successful save.
        data class OnGenericOtp(
            val model: GenericOtpScreenModel?,
        ) : Event()

        // Null clears the error shown on the OTP screen, and a value reports a validation or
        // generic failure.
        data class OnOtpError(
            val error: OtpErrorType?,
        ) : Event()

        data class GoToPersonalManagementData(
            val url: UiText,
        ) : Event()

        data object GoBack : Event()
    }

    /**
     * Has no replay or buffer, so emit suspends until current collectors receive the event, and an
     * event emitted while nobody collects is lost.
     */
    private val _event = MutableSharedFlow<Event>()

    val event: SharedFlow<Event> = _event.asSharedFlow()
    //endregion

    //region Public methods
    fun onAction(action: PersonalDetailsAction) {
        when (action) {

            is PersonalDetailsAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.analyticsEvent)
            }

            is PersonalDetailsAction.OnOtpResponse -> {
                // Maps each navigation result from the OTP screen to a save attempt or an event
                // back to it.
                when (action.otpResponse) {
                    GenericOtpNavigation.ResendCode -> {
                        // Saves again without token or code so the backend asks for a new OTP, and
                        // the flag marks the resulting OTP model as resent.
                        updatePersonalData(reSendOtp = true)
                    }

                    GenericOtpNavigation.NavigateBack -> {
                        emitEvent(Event.OnGenericOtp(null))
                    }

                    is GenericOtpNavigation.SendOtpValue -> updatePersonalData(
                        token = action.otpResponse.token,
                        code = action.otpResponse.code
                    )

                    // A CleanError result only emits OnOtpError(null) and does not change the
                    // state.
                    GenericOtpNavigation.CleanError -> emitEvent(Event.OnOtpError(null))
                }
            }

            PersonalDetailsAction.OnUpdateClicked -> {
                // Validation also sets loading to true, so the invalid branch below must turn it
                // off again.
                validateData()
                // The validity check must read the form after validateData has replaced it with
                // the validated version.
                if (_uiState.value.formModel.isValid()) {
                    showLoading(true)
                    updatePersonalData()
                } else {
                    showLoading(false)
                }
            }

            is PersonalDetailsAction.OnUpdateInfo -> {
                // Replaces every input whose id matches the edited one. An unknown id leaves the
                // form unchanged but still enables the update button.
                _uiState.update {
                    val formModel = it.formModel
                        .map { inputModel ->
                            if (inputModel.id == action.inputModel.id) {
                                action.inputModel
                            } else inputModel
                        }
                    it.copy(
                        formModel = formModel,
                        enableUpdateBtn = true
                    )
                }
            }

            PersonalDetailsAction.OnPersonalManagementDataClicked -> {
                emitEvent(
                    Event.GoToPersonalManagementData(
                        UiText.StringResource(
                            R.string.url_private_management_personal_data
                        )
                    )
                )
            }
        }
    }
    //endregion

    //region Private methods
    private fun updatePersonalData(
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        // Without loaded data there is nothing to map, so the call does nothing and any loading
        // flag set by the caller is left as is.
        uiState.value.data?.let {
            // The mapper builds the request from the loaded data and the current form. Token and
            // code are then set on top, and both are null unless the call follows an OTP entry.
            val personalDataRequest =
                uiMapper.createPersonalDataRequest(it, uiState.value.formModel).copy(
                    token = token,
                    code = code,
                )
            viewModelScope.launch {
                when (val result =
                    savePersonalDataUseCase.execute(personalDataRequest)) {
                    is Either.Success -> {
                        // The reload runs in its own coroutine, so the state update below can
                        // happen before it. When it finishes it rebuilds the form from fresh data.
                        if (personalDataRequest.includesSensitiveData) loadData(saveBirthDate == true)
                        _uiState.update {
                            it.copy(
                                loading = false,
                                enableUpdateBtn = false
                            )
                        }
                        emitEvent(Event.OnGenericOtp(null))
                        emitEvent(
                            Event.ShowUiSnackBar(
                                CustomSnackBarModel(
                                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                                    duration = CustomSnackBarDuration.MIDDLE,
                                    messagesToShow = listOf(
                                        UiText.StringResource(
                                            R.string.label_message_user_data_change
                                        )
                                    ),
                                )
                            )
                        )
                    }

                    is Either.Failure -> {
                        // The request's token and code are passed along so that a failure after an
                        // OTP submission can be told apart from a first attempt.
                        onErrorResultWithOtp(
                            result.error,
                            reSendOtp,
                            personalDataRequest.token,
                            personalDataRequest.code,
                        )
                    }
                }
            }
        }
    }

    private fun validateData() {
        _uiState.update {
            // Passes true to the mapper only when isIbZero() returns true; a missing
            // personalDetails gives false.
            val showInformationBlock = it.data?.personalDetails?.isIbZero() == true
            it.copy(
                loading = true,
                formModel = uiMapper.validateData(it.formModel, showInformationBlock)
            )
        }
    }

    /**
     * Replaces data, form and flags wholesale on success, so any unsaved edits are discarded. When
     * saveBirthDate is true it also stores the loaded birthdate, which may be null, and then asks
     * the screen to go back.
     */
    private fun loadData(saveBirthDate: Boolean = false) {
        viewModelScope.launch {
            when (val result =
                getPersonalDataUseCase.execute(Unit)) {
                is Either.Success -> {
                    val data = result.data
                    _uiState.update {
                        // Shown unless isIbZero() is true, so a missing personalDetails also shows
                        // the block.
                        val showInformationBlock = data.personalDetails?.isIbZero() != true
                        it.copy(
                            loading = false,
                            showInformationBlock = showInformationBlock,
                            data = data,
                            formModel = uiMapper.buildForm(data),
                            enableUpdateBtn = false
                        )
                    }
                    if (saveBirthDate) {
                        parameterService.saveValue(
                            key = NavArgsKeys.BirthDate.key,
                            value = data.personalDetails?.birthdate
                        )
                        emitEvent(Event.GoBack)
                    }
                }

                is Either.Failure -> onErrorResult(error = result.error)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(loading = isLoading)
        }
    }

    /**
     * Branches are checked in order. An OTP request reopens the OTP entry, and a rejected code
     * becomes a validation error. Any other failure is shown on the OTP screen as a generic error
     * if both token and code were sent, and otherwise as a normal alert. Loading is reset only in
     * the first and last branches.
     */
    private fun onErrorResultWithOtp(
        error: IberiaError? = null,
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null,
    ) {
        when {
            error is UserSecurityIberiaError.OtpRequestedError -> {
                showLoading(false)
                emitEvent(
                    Event.OnGenericOtp(
                        model = GenericOtpScreenModel(
                            otpSessionData = error.otpSessionData,
                            isCodeReSent = reSendOtp
                        )
                    )
                )
            }
            error is UserSecurityIberiaError.OtpValidationError -> {
                emitEvent(Event.OnOtpError(OtpErrorType.VALIDATION))
            }
            // Both values are present only when the save came from
            // GenericOtpNavigation.SendOtpValue.
            token != null && code != null -> {
                emitEvent(Event.OnOtpError(OtpErrorType.GENERIC))
            }
            else -> {
                onErrorResult(error = error)
            }
        }
    }

    /**
     * Always clears loading first, then chooses an alert: a session-expired alert, a default alert
     * for a null error, or an error alert with the most specific message available.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        when {
            error is IberiaCommonError.CommonError.SessionExpired -> {
                emitEvent(
                    Event.ShowUiAlert(
                        model = UiAlertModel(
                            type = UiAlertType.EXPIRED_SESSION,
                            title = UiText.StringResource(R.string.alert_title_info),
                            message = UiText.StringResource(R.string.alert_message_expired_session)
                        )
                    )
                )
            }

            error == null -> {
                emitEvent(
                    Event.ShowUiAlert()
                )
            }

            else -> emitEvent(
                Event.ShowUiAlert(
                    model = UiAlertModel(
                        type = UiAlertType.ERROR,
                        message = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                            // Server error messages carry their text in reason rather than
                            // message.
                            error.reason.asUiText()
                        } else {
                            // When message is null, this falls back to the generic error string.
                            error.message?.asUiText()
                                ?: UiText.StringResource(R.string.alert_message_generic_error)
                        }
                    )
                )
            )
        }
    }

    /**
     * Each emission gets its own coroutine so callers need not suspend. A slow collector therefore
     * never blocks a state update.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
    //endregion
}
