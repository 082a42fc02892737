/*
 * Runs a screen that invites someone into a family account, either by typing an IbClub number or
 * by picking one of the user's stored companions. All screen data lives in one State inside
 * _uiState. uiState loads the companion list when it is first collected and picks the starting
 * mode, and onAction then moves between modes, validates input and starts network calls. A
 * continue press runs validate first. It then either saves a corrected number on the companion and
 * sends the invitation, or sends it directly; a failure may ask for an OTP, whose result comes
 * back through onAction and repeats the send with a token and code. Navigation, OTP and alert
 * requests go out through the event flow, while a success leaves refresh and snackbar values in
 * ParameterService for the next screen.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.example.common.features.generic_otp.GenericOtpNavigation
import com.example.common.features.generic_otp.GenericOtpScreenModel
import com.example.common.features.generic_otp.OtpErrorType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest
import com.quanorex.android.domain.user.companions.usecase.GetCompanionListForFamilyAccountUseCase
import com.quanorex.android.domain.user.companions.usecase.UpdateFrequentCompanionUseCase
import com.quanorex.android.domain.user.error.UserIberiaError
import com.quanorex.android.domain.user.error.UserSecurityIberiaError
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationOtpRequest
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationRequest
import com.quanorex.android.domain.user.familyaccount.usecase.SendInvitationToFamilyAccountUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every collaborator is injected; the view model itself holds only the State, the event flow and
 * the decoded route.
 */
class SendInvitationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val analytics: SendInvitationAnalytics,
    private val getCompanionListForFamilyAccountUseCase: GetCompanionListForFamilyAccountUseCase,
    private val validationUtils: ValidationUtils,
    private val updateFrequentCompanionUseCase: UpdateFrequentCompanionUseCase,
    private val sendInvitationToFamilyAccountUseCase: SendInvitationToFamilyAccountUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : ViewModel() {
    /**
     * Decoded from the saved navigation arguments. Only isFirstInvitation is read: it picks the
     * title in loadData and the snackbar value after a successful send.
     */
    val route = savedStateHandle.toRoute<CommonDestination.UserAreaRoutes.FamilyAccount.SendInvitationRoute>()

    /**
     * Single source of truth for the screen. Handlers change it only through update, while most
     * reads go through uiState.value, which mirrors this flow once collection has started.
     */
    private val _uiState = MutableStateFlow(State())

    /**
     * onStart runs when the shared upstream starts collecting. With SharingStarted.Lazily that
     * happens once, on the first subscriber, and sharing then lasts for viewModelScope, so
     * companions are fetched only once per view model. Before that, uiState.value is the default
     * State with loading true and mode NONE.
     */
    val uiState = _uiState.onStart {
        val isFirstInvitation = route.isFirstInvitation
        // A failed fetch becomes an empty list through getDataOrNull().orEmpty(), and loadData
        // treats it like having no companions, so the screen opens straight in number entry.
        loadData(
            isFirstInvitation = isFirstInvitation,
            companions = getCompanionListForFamilyAccountUseCase.execute(Unit).getDataOrNull().orEmpty()
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * Created with no replay, so emit returns at once when nothing collects, and events sent while
     * the UI is not collecting are dropped rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Single entry point for all UI actions. Each branch either updates _uiState, emits an event,
     * or starts the validate-and-send chain.
     */
    fun onAction(action: SendInvitationAction) {
        when (action) {
            // The block runs only when validate finds no problem, so the loading indicator is
            // shown only for a call that will really be made.
            SendInvitationAction.OnContinueClicked -> validate {
                showLoading(true)
                // In the error mode the typed number must first be saved on the companion;
                // updateCompanionIbClub sends the invitation itself after a successful save.
                val isErrorIbNumber = uiState.value.uiInvitationState == State.UiInvitationState.COMPANION_ERROR_IB_NUMBER
                if (isErrorIbNumber) updateCompanionIbClub()
                else onCallService()
            }

            is SendInvitationAction.OnOtpResponse -> when (action.otpResponse) {
                // Repeats the first call without token or code. reSendOtp travels to
                // onErrorResultWithOtp, so the OTP model built from the next OtpRequestedError
                // carries it.
                GenericOtpNavigation.ResendCode -> onCallService(true)
                // A null model asks the UI to close the OTP screen.
                GenericOtpNavigation.NavigateBack -> emitEvent(Event.OnGenericOtp(null))
                is GenericOtpNavigation.SendOtpValue -> onCallService(
                    token = action.otpResponse.token,
                    code = action.otpResponse.code
                )

                // A null error clears any OTP error the UI is showing.
                GenericOtpNavigation.CleanError -> emitEvent(Event.OnOtpError(null))
            }

            is SendInvitationAction.OnSendAnalytics -> analytics.emitAnalyticEvent(action.analytics)
            // Builds a fresh empty form, so any number typed earlier is dropped. This form matches
            // the one built for BY_IB_CLUB_NUMBER in updateBasedOnInvitationState (up to 14
            // characters, with space, dot, comma and hyphen allowed), and the two must be kept in
            // step.
            SendInvitationAction.OnAddIbClubSelected -> {
                _uiState.update {
                    it.copy(
                        uiInvitationState = State.UiInvitationState.BY_IB_CLUB_NUMBER,
                        description = UiText.StringResource(R.string.label_enter_number_ibclub),
                        ibClubForm = FormInputModel.InputTextModel(
                            id = IB_CLUB_FORM_ID,
                            hint = UiText.StringResource(R.string.hint_ib_plus),
                            enabled = true,
                            maxLength = 14,
                            isCopyAllowed = true,
                            errorTag = IB_CLUB_FORM_ID,
                            allowedSpecialCharacters = listOf(' ', '.', ',', '-')
                        )
                    )
                }
            }

            // selectedCompanion is left as it is, so the first companion chosen in loadData, or
            // the last pick, stays selected.
            SendInvitationAction.OnAddCompanionSelected -> {
                _uiState.update {
                    it.copy(
                        uiInvitationState = State.UiInvitationState.BY_COMPANION_SELECTION,
                        description = UiText.StringResource(R.string.label_show_associate)
                    )
                }
            }

            is SendInvitationAction.OnCompanionSelected -> _uiState.update { it.copy(selectedCompanion = action.companion) }
            is SendInvitationAction.OnIbClubModelChange -> _uiState.update {
                // The UI sends back the whole form model, including any validation it carries.
                // validate recomputes validation from the value on the next continue press anyway.
                it.copy(ibClubForm = action.model)
            }

            SendInvitationAction.OnBackClicked -> {
                handleOnBack()
            }

            is SendInvitationAction.OnTermsAndCondSwitched -> _uiState.update {
                // Only the switch value is stored here. termsAndConditionValidation, which drives
                // the terms error, changes only in validate and when going back, so the error
                // stays visible until the next continue press.
                it.copy(termsAndCondition = action.value)
            }

            SendInvitationAction.OnDoneKeyboardClicked -> emitEvent(Event.HideKeyboard)
        }
    }

    /**
     * Steps back one mode and leaves the screen only from NONE, MULTIPLE_SELECTION, or number
     * entry with no companions. Because the when reads uiState.value, it sees the mode as last
     * mirrored from _uiState.
     */
    private fun handleOnBack() {
        when (uiState.value.uiInvitationState) {
            State.UiInvitationState.BY_IB_CLUB_NUMBER -> {
                //If there is no companions it means you entered from IbNumber and should go back
                if (uiState.value.companionList.isEmpty()) emitEvent(Event.GoBack)
                else _uiState.update {
                    // Going back to the choice screen drops the form, turns the terms switch off
                    // and resets termsAndConditionValidation to true, so no terms error shows on
                    // the next visit.
                    it.copy(
                        uiInvitationState = State.UiInvitationState.MULTIPLE_SELECTION,
                        description = UiText.StringResource(R.string.label_select_how_send_invitation),
                        ibClubForm = null,
                        termsAndCondition = false,
                        termsAndConditionValidation = true,
                    )
                }
            }

            // Unlike the number branch, ibClubForm is kept here, but it is not used in companion
            // mode because validate and onCallService ignore it there.
            State.UiInvitationState.BY_COMPANION_SELECTION -> _uiState.update {
                it.copy(
                    uiInvitationState = State.UiInvitationState.MULTIPLE_SELECTION,
                    description = UiText.StringResource(R.string.label_select_how_send_invitation),
                    termsAndCondition = false,
                    termsAndConditionValidation = true,
                )
            }

            // Returns to the companion list and drops the typed number. The companion's stored
            // data is untouched, since nothing was saved in the error mode.
            State.UiInvitationState.COMPANION_ERROR_IB_NUMBER -> _uiState.update {
                it.copy(
                    uiInvitationState = State.UiInvitationState.BY_COMPANION_SELECTION,
                    description = UiText.StringResource(R.string.label_show_associate),
                    ibClubForm = null,
                )
            }

            else -> emitEvent(Event.GoBack)
        }
    }

    /**
     * Runs once from the onStart of uiState and ends the initial loading. For example, 0
     * companions gives BY_IB_CLUB_NUMBER with no preselection, while 3 companions gives
     * MULTIPLE_SELECTION with the first one preselected.
     */
    private fun loadData(
        isFirstInvitation: Boolean,
        companions: List<FrequentCompanionModel>,
    ) {
        _uiState.update {
            it.copy(
                loading = false,
                title = if (isFirstInvitation) {
                    UiText.StringResource(R.string.label_family_account)
                } else {
                    UiText.StringResource(R.string.title_invite_member)
                },
                uiInvitationState = if (companions.isEmpty()) {
                    State.UiInvitationState.BY_IB_CLUB_NUMBER
                } else {
                    State.UiInvitationState.MULTIPLE_SELECTION
                },
                companionList = companions,
                selectedCompanion = companions.firstOrNull()
            )
        }
        // Must run after the update above, because it reads the mode just set to fill in the
        // description and, for number entry, the form.
        updateBasedOnInvitationState()
    }

    /**
     * Derives description and form from the current mode. Modes that do not build a form leave
     * ibClubForm as it was, and NONE leaves the state unchanged.
     */
    private fun updateBasedOnInvitationState() {
        _uiState.update {
            when (it.uiInvitationState) {
                State.UiInvitationState.NONE -> it
                State.UiInvitationState.MULTIPLE_SELECTION -> it.copy(
                    description = UiText.StringResource(R.string.label_select_how_send_invitation)
                )

                State.UiInvitationState.BY_IB_CLUB_NUMBER -> it.copy(
                    description = UiText.StringResource(R.string.label_enter_number_ibclub),
                    ibClubForm = FormInputModel.InputTextModel(
                        id = IB_CLUB_FORM_ID,
                        hint = UiText.StringResource(R.string.hint_ib_plus),
                        enabled = true,
                        maxLength = 14,
                        isCopyAllowed = true,
                        errorTag = IB_CLUB_FORM_ID,
                        allowedSpecialCharacters = listOf(' ', '.', ',', '-')
                    )
                )

                State.UiInvitationState.BY_COMPANION_SELECTION -> it.copy(
                    description = UiText.StringResource(R.string.label_show_associate)
                )

                // Prefills the form with the selected companion's stored number and shows the
                // companion's full name as the description, so the user corrects that number
                // instead of typing a new one.
                State.UiInvitationState.COMPANION_ERROR_IB_NUMBER -> it.copy(
                    description = UiText.DynamicString(it.selectedCompanion?.fullName.orEmpty()),
                    ibClubForm = FormInputModel.InputTextModel(
                        id = IB_CLUB_FORM_ID,
                        hint = UiText.StringResource(R.string.hint_ib_plus),
                        maxLength = 14,
                        isCopyAllowed = true,
                        errorTag = IB_CLUB_FORM_ID,
                        allowedSpecialCharacters = listOf(' ', '.', ',', '-'),
                        value = it.selectedCompanion?.frequentFlyerModel?.number.orEmpty(),
                        enabled = true,
                        validation = when {
                            // Order matters: the another-airline case is checked first, then the
                            // case where the number is marked as IbClub but invalid; only
                            // otherwise is the stored number run through the normal validation,
                            // which then decides the message.
                            it.selectedCompanion?.isValidButNotIbClub() == true ->
                                Validation.FamilyAccountIbClubNumberAnotherAirlineError

                            it.selectedCompanion?.frequentFlyerModel?.isIbClubButNotValid == true ->
                                Validation.FamilyAccountIbClubNumberSameNumberError

                            else -> validationUtils.validateIbClubNumberFamilyAccount(it.selectedCompanion?.frequentFlyerModel?.number)
                        },
                    )
                )
            }
        }
    }

    /**
     * Runs the checks for the current mode and calls onContinue only if all pass. First it
     * recomputes the form validation from its value and copies the terms switch into
     * termsAndConditionValidation, where true means accepted and no error is shown.
     */
    private fun validate(onContinue: () -> Unit) {
        //Update the ibClub model with standard validation
        _uiState.update {
            it.copy(
                ibClubForm = it.ibClubForm?.copy(validation = validationUtils.validateIbClubNumberFamilyAccount(it.ibClubForm.value)),
                termsAndConditionValidation = it.termsAndCondition
            )
        }

        // When there is no form, this is false; only the two number-entry modes read it.
        val isIbClubFormValid = _uiState.value.ibClubForm?.validation == Validation.SuccessFullValidation

        // NONE and MULTIPLE_SELECTION always fail, because there is nothing to send from a choice
        // screen.
        val earlyReturnFail = when (uiState.value.uiInvitationState) {
            // Both number-entry modes need a successful number validation and accepted terms; a
            // failure only leaves the validation results in the state for the UI to show.
            State.UiInvitationState.BY_IB_CLUB_NUMBER -> !isIbClubFormValid || !_uiState.value.termsAndConditionValidation
            State.UiInvitationState.COMPANION_ERROR_IB_NUMBER -> !isIbClubFormValid || !_uiState.value.termsAndConditionValidation
            State.UiInvitationState.BY_COMPANION_SELECTION -> {
                // Fails when terms are not accepted, or when the selected companion lacks a valid
                // IbClub number; a null selection also fails, since null is not equal to true.
                val isFailing = !_uiState.value.termsAndConditionValidation || uiState.value.selectedCompanion?.isValidIbClub() != true
                // Only a companion without a valid IbClub number moves to the error state; unaccepted terms just stop here
                if (isFailing && _uiState.value.termsAndConditionValidation) {
                    // Picks the analytics reason for the bad number before the mode switch.
                    if (uiState.value.selectedCompanion?.isValidButNotIbClub() == true) {
                        analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.OnErrorCompanionNumberAnotherAirline)
                    } else if (uiState.value.selectedCompanion?.isValidIbClub() == false) {
                        analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.OnErrorCompanionNumberSame)
                    }
                    // Switching to the error mode and rebuilding the form makes the user correct
                    // the number. The next continue press then goes through updateCompanionIbClub.
                    // Example: terms accepted and a companion whose number belongs to another
                    // airline leads to the another-airline event, the error mode, and a form
                    // showing FamilyAccountIbClubNumberAnotherAirlineError. With terms not
                    // accepted, only the terms error shows.
                    _uiState.update { it.copy(uiInvitationState = State.UiInvitationState.COMPANION_ERROR_IB_NUMBER) }
                    updateBasedOnInvitationState()
                }
                isFailing
            }

            else -> true
        }
        if (earlyReturnFail) return

        onContinue()
    }

    /**
     * Chooses whose number to send from the current mode: the selected companion's stored number,
     * or the typed form value. Other modes send nothing; the OTP actions reuse this with their
     * flag, token and code.
     */
    private fun onCallService(
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null,
    ) {
        when (uiState.value.uiInvitationState) {
            State.UiInvitationState.BY_COMPANION_SELECTION -> sendInvitation(
                identifierToInvite = uiState.value.selectedCompanion?.frequentFlyerModel?.number.orEmpty(),
                reSendOtp = reSendOtp,
                token = token,
                code = code
            )

            State.UiInvitationState.BY_IB_CLUB_NUMBER -> sendInvitation(
                identifierToInvite = uiState.value.ibClubForm?.value.orEmpty(),
                reSendOtp = reSendOtp,
                token = token,
                code = code
            )

            else -> {}
        }
    }


    /**
     * Saves the typed number on the selected companion as its loyalty card, then sends the
     * invitation. It returns without doing anything when no companion is selected.
     */
    private fun updateCompanionIbClub() {
        viewModelScope.launch {
            val selectedCompanion = uiState.value.selectedCompanion ?: return@launch
            // Missing companion fields get fallbacks: today's date for birthdate and empty strings
            // for document and relationship data; gender comes from the title's enum name.
            val request = SaveFrequentCompanionCloudRequest(
                birthdate = selectedCompanion.birthDate ?: LocalDate.now(),
                document_number = selectedCompanion.documentModel?.docNumber.orEmpty(),
                document_type = selectedCompanion.documentModel?.typeCode?.code.orEmpty(),
                first_surname = selectedCompanion.firstSurname,
                gender = selectedCompanion.title.name,
                is_loyalty_cardholder = true,
                loyalty_cardholder = SaveFrequentCompanionCloudRequest.LoyaltyCardholderRequest(
                    member_identifier = uiState.value.ibClubForm?.value.orEmpty(),
                    programme_identifier = IBERIA_PROGRAMME_CODE
                ),
                name = selectedCompanion.name,
                relationship = selectedCompanion.relationship?.name.orEmpty(),
                second_surname = selectedCompanion.lastSurname,
            )
            when (
                val result = updateFrequentCompanionUseCase.execute(
                    UpdateFrequentCompanionUseCase.Input(
                        companionId = selectedCompanion.id,
                        request = request
                    )
                )
            ) {
                is Either.Failure -> {
                    // onErrorResult hides the loading indicator and shows the alert; no invitation
                    // is sent.
                    analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.OnCompanionSaveFailNewIberiaNumber)
                    onErrorResult(result.error)
                }

                is Either.Success -> {
                    analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.OnCompanionSaveNewIberiaNumber)
                    // Patches only the local copy of the saved companion: number set to the typed
                    // value, marked valid, and company set to the programme constants. A companion
                    // whose frequentFlyerModel is null stays null because of ?.copy.
                    _uiState.update { state ->
                        val prevComp = state.companionList.map {
                            if (it.id == selectedCompanion.id) {
                                it.copy(
                                    frequentFlyerModel = it.frequentFlyerModel?.copy(
                                        company = FrequentFlyerModel(
                                            iataCompanyCode = IBERIA_PROGRAMME_CODE,
                                            airlineName = IBERIA_PROGRAMME_NAME,
                                            topTier = ""
                                        ),
                                        number = request.loyalty_cardholder?.member_identifier.orEmpty(),
                                        isValid = true
                                    )
                                )
                            } else it
                        }
                        // Moving back to BY_COMPANION_SELECTION with the patched companion
                        // selected means a later OTP resend or code submit, through onCallService,
                        // sends the companion's stored number, which now equals the typed one.
                        state.copy(
                            uiInvitationState = State.UiInvitationState.BY_COMPANION_SELECTION,
                            companionList = prevComp,
                            selectedCompanion = prevComp.firstOrNull { it.id == selectedCompanion.id }
                        )
                    }
                    // ibClubForm was not cleared by the update above, so it still holds the number
                    // just saved.
                    sendInvitation(uiState.value.ibClubForm?.value.orEmpty())
                }
            }
        }
    }

    /**
     * Sends the invitation using the signed-in user's number as inviter. token and code are null
     * on the first attempt and filled in once the user has entered an OTP.
     */
    private fun sendInvitation(
        identifierToInvite: String,
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null
    ) {
        viewModelScope.launch {
            // Without user info nothing is sent, and the Unknown error path hides the loading
            // indicator and shows an alert.
            val user = getUserInfoUseCase().getOrNull() ?: run {
                onErrorResult(error = IberiaCommonError.CommonError.Unknown)
                return@launch
            }
            val request = FamilyAccountInvitationOtpRequest(
                request = FamilyAccountInvitationRequest(
                    invitee = FamilyAccountInvitationRequest.InviteeModel(
                        inviteeIdentifier = FamilyAccountInvitationRequest.InviteeIdentifierModel(
                            identifier = identifierToInvite
                        )
                    )
                ),
                token = token,
                code = code
            )
            when (val response = sendInvitationToFamilyAccountUseCase.execute(
                SendInvitationToFamilyAccountUseCase.Input(
                    inviterFrequentFlyer = user.ibplusNumber,
                    request = request
                )
            )) {
                is Either.Failure -> onErrorResultWithOtp(
                    response.error,
                    reSendOtp,
                    token,
                    code
                )

                is Either.Success -> {
                    // On success the OTP screen is closed, and the refresh flag and snackbar value
                    // are saved for the screen being returned to. The navigation event is emitted
                    // last.
                    showLoading(false)
                    emitEvent(Event.OnGenericOtp(null))
                    parameterService.saveValue(
                        NavArgsKeys.Refresh.key,
                        true
                    )
                    parameterService.saveValue(
                        NavArgsKeys.ShowSnackBar.key,
                        if (route.isFirstInvitation) {
                            "ACCOUNT_CREATED"
                        } else {
                            "INVITATION_SENT"
                        }
                    )
                    emitEvent(Event.GoToBeginningBack)
                }

                // A null result is treated like an unknown failure.
                null -> onErrorResult(error = IberiaCommonError.CommonError.Unknown)
            }
        }
    }

    private fun showLoading(value: Boolean) {
        _uiState.update { it.copy(loading = value) }
    }

    /**
     * Maps failures of the invitation call. An OTP request opens the OTP screen with the session
     * data and resend flag; a wrong code shows an error on the OTP screen; the membership and
     * number errors close the OTP screen behind a go-back alert with their own analytics.
     */
    private fun onErrorResultWithOtp(
        error: IberiaError? = null,
        reSendOtp: Boolean = false,
        token: String? = null,
        code: String? = null,
    ) {
        showLoading(false)
        when (error) {
            is UserSecurityIberiaError.OtpRequestedError -> {
                showLoading(false)
                emitEvent(Event.OnGenericOtp(GenericOtpScreenModel(error.otpSessionData, reSendOtp)))
            }

            is UserSecurityIberiaError.OtpValidationError -> emitEvent(Event.OnOtpError(OtpErrorType.VALIDATION))
            is UserIberiaError.AlreadyInAnotherFamilyAccount -> {
                analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.UserAlreadyBelongsToAnother)
                emitEvent(
                    Event.HideOtpAndShowAlert(
                        UiAlertModel(
                            type = UiAlertType.GO_BACK,
                            title = UiText.StringResource(R.string.title_alert_send_invitation),
                            message = UiText.StringResource(R.string.label_alert_send_invitation),
                        )
                    )
                )
            }

            is UserIberiaError.BelongsToFamilyAccount -> {
                analytics.emitAnalyticEvent(SendInvitationAnalytics.AnalyticsEvent.UserAlreadyBelongs)
                emitEvent(
                    Event.HideOtpAndShowAlert(
                        UiAlertModel(
                            type = UiAlertType.GO_BACK,
                            title = UiText.StringResource(R.string.title_alert_send_invitation),
                            message = UiText.StringResource(R.string.label_alert_send_invitation),
                        )
                    )
                )
            }

            is UserIberiaError.FrequentFlayerNumberError -> emitEvent(
                Event.HideOtpAndShowAlert(
                    UiAlertModel(
                        type = UiAlertType.GO_BACK,
                        title = UiText.StringResource(R.string.title_alert_send_invitation),
                        message = UiText.StringResource(R.string.label_alert_send_invitation_associate),
                    )
                )
            )

            else -> {
                // Both token and code are set only when the failing call carried an OTP answer.
                if (token != null && code != null) {
                    // We are having a second otp and letting the problem be managed by the dialog
                    emitEvent(Event.HideOtpAndShowAlert(UiAlertModel(UiAlertType.GO_BACK)))
                } else {
                    onErrorResult(error)
                }
            }
        }
    }

    /**
     * Final error display, also used by the companion save. It always hides the loading indicator
     * first. An expired session gets its own alert, null gets a default alert, and other errors
     * show the server reason, the error message, or the generic text in that order.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> {
                emitEvent(
                    Event.HideOtpAndShowAlert(
                        UiAlertModel(
                            UiAlertType.EXPIRED_SESSION,
                            UiText.StringResource(R.string.alert_title_info),
                            UiText.StringResource(R.string.alert_message_expired_session)
                        )
                    )
                )
            }

            null -> {
                emitEvent(Event.HideOtpAndShowAlert())
            }

            else -> {
                val message = when (error) {
                    is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason.asUiText()
                    else -> error.message?.asUiText()
                        ?: UiText.StringResource(R.string.alert_message_generic_error)
                }
                emitEvent(
                    Event.HideOtpAndShowAlert(
                        UiAlertModel(
                            UiAlertType.ERROR, message = message
                        )
                    )
                )
            }
        }
    }

    /**
     * Launching lets non-suspending callers emit events. Each event is sent from its own coroutine
     * in viewModelScope.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * loading starts true, so the UI shows progress until loadData runs.
     * termsAndConditionValidation starts true, so no terms error shows before the first continue
     * press.
     */
    data class State(
        val loading: Boolean = true,
        val title: UiText = UiText.Empty,
        val uiInvitationState: UiInvitationState = UiInvitationState.NONE,
        val description: UiText = UiText.Empty,
        val ibClubForm: FormInputModel.InputTextModel? = null,
        val companionList: List<FrequentCompanionModel> = listOf(),
        val selectedCompanion: FrequentCompanionModel? = null,
        val termsAndCondition: Boolean = false,
        val termsAndConditionValidation: Boolean = true,
    ) {
        /**
         * True in the three modes where a continue press can lead to a send; the two choice modes
         * hide the button.
         */
        fun showContinueButton(): Boolean =
            when (uiInvitationState) {
                UiInvitationState.NONE, UiInvitationState.MULTIPLE_SELECTION -> false
                else -> true
            }

        /**
         * NONE exists only before loadData runs; afterwards, every mode change goes through
         * onAction, validate or updateCompanionIbClub.
         */
        enum class UiInvitationState {
            NONE,
            MULTIPLE_SELECTION,
            BY_IB_CLUB_NUMBER,
            BY_COMPANION_SELECTION,
            COMPANION_ERROR_IB_NUMBER,
        }
    }

    /**
     * One-off signals collected by the UI through event.
     */
    sealed class Event {
        data object GoBack : Event()
        data object HideKeyboard : Event()
        data object GoToBeginningBack : Event()
        /**
         * A non-null model opens the OTP screen, and null closes it.
         */
        data class OnGenericOtp(val model: GenericOtpScreenModel?) : Event()
        data class OnOtpError(val error: OtpErrorType?) : Event()
        /**
         * The default model gives a plain alert; error paths pass a typed model.
         */
        data class HideOtpAndShowAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
    }

    /**
     * The programme constants are written into the companion save request and the patched local
     * companion; the form id doubles as the form's errorTag.
     */
    companion object {
        private const val IBERIA_PROGRAMME_CODE = "IB"
        private const val IBERIA_PROGRAMME_NAME = "Iberia"
        private const val IB_CLUB_FORM_ID = "ibClubNumber"
    }

    /**
     * Replaces the whole state in one step, bypassing loadData and the mode handling.
     */
    fun setUiStateTesting(state: State) {
        _uiState.update { state }
    }
}
