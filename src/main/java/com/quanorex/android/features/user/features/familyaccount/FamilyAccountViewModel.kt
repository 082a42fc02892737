/*
 * Drives the family-account screen by merging route data and fetched account data into one State,
 * and by turning user actions into use-case calls, state updates and one-shot events. Loading
 * begins when the UI first collects uiState; the route's screen model chooses the profile path
 * (data already supplied) or the deeplink path (fetch the user, then the account, then resolve an
 * invitation id). Cancel, resend and reject each call a use case and, on success, re-fetch through
 * refreshFamilyAccount, which sends analytics and a snackbar before recomputing state. Every
 * failure goes through onErrorResult, which clears loading and emits an alert.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.model.user.familyaccount.AcceptInvitationScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.onboarding.CustomOnboardingPageModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel.InvitationModel
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.domain.user.familyaccount.usecase.CancelInvitationToFamilyAccountUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.GetFamilyAccountListUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.ReSendInvitationToFamilyAccountUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.RejectInvitationToFamilyAccountUseCase
import com.quanorex.android.domain.user.familyaccount.usecase.SetFamilyAccountOnboardingUseCase
import com.quanorex.android.features.user.features.familyaccount.component.FamilyMemberUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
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
 * Exposes uiState for rendering and event for one-shot navigation and alerts, and takes all input
 * through onAction; the route is read once from the SavedStateHandle when the instance is built.
 */
@HiltViewModel
class FamilyAccountViewModel @Inject internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val parameterService: ParameterService,
    private val analytics: FamilyAccountAnalytics,
    //use cases
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val setFamilyAccountOnboardingUseCase: SetFamilyAccountOnboardingUseCase,
    private val getFamilyAccountListUseCase: GetFamilyAccountListUseCase,
    private val cancelInvitationToFamilyAccountUseCase: CancelInvitationToFamilyAccountUseCase,
    private val reSendInvitationToFamilyAccountUseCase: ReSendInvitationToFamilyAccountUseCase,
    private val rejectInvitationToFamilyAccountUseCase: RejectInvitationToFamilyAccountUseCase
) : ViewModel() {

    companion object {
        /**
         * Upper bound on members plus pending sent invitations, used only to compute
         * invitationLeft for admins.
         */
        private const val MAX_SIZE_FAMILY_ACCOUNT = 7

        /**
         * Constant names double as the string values read back from ParameterService on resume and
         * parsed with valueOf, so renaming a constant makes a previously stored value parse as
         * unknown and the snackbar is skipped.
         */
        enum class SnackBarType {
            ACCOUNT_CREATED,
            INVITATION_SENT,
            INVITATION_RE_SENT,
            INVITATION_CANCELLED,
            INVITATION_ACCEPTED,
            INVITATION_REJECTED
        }
    }

    /**
     * Holds the invitation picked for cancellation between showing the confirmation alert and
     * receiving CancelInvitation; it is cleared as soon as cancellation starts.
     */
    private var invitationToCancel: InvitationModel? = null
    private val route =
        CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    /**
     * With SharingStarted.Lazily the upstream starts on the first subscriber and keeps running for
     * the ViewModel's lifetime, so onStart, and therefore loadData, runs once rather than on every
     * recollection. Until that first collection, uiState.value is the default State, which means
     * the user is null.
     */
    val uiState = _uiState
        .onStart {
            loadData(route.screenModel)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            State()
        )

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Single entry point for UI input; most branches only emit an event, and the branches that
     * call the network show loading first and rely on onErrorResult or updateFamilyAccount to
     * clear it.
     */
    fun onAction(action: FamilyAccountAction) {
        when (action) {
            //handle on back
            FamilyAccountAction.OnBackClicked -> {
                // A screen opened from a deeplink navigates home instead of popping back.
                if (route.screenModel.fromDeeplink != null) {
                    emitEvent(Event.GoHome)
                } else {
                    emitEvent(Event.GoBack)
                }
            }
            //handle on onBoarding
            FamilyAccountAction.OnBoardingFinish -> {
                // Persists that the onboarding was seen before hiding it, so later screen models
                // can start with showOnboarding false.
                setFamilyAccountOnboardingUseCase()
                _uiState.update {
                    it.copy(
                        showOnboarding = false
                    )
                }
            }

            FamilyAccountAction.OnShowOnboardingClicked -> {
                _uiState.update {
                    it.copy(
                        showOnboarding = true
                    )
                }
            }
            //handle on action
            FamilyAccountAction.OnCreateFamilyAccountClicked -> {
                emitEvent(Event.GoToConfirmBirth)
            }

            FamilyAccountAction.OnSendInvitationClicked -> {
                emitEvent(Event.GoToSendInvitation)
            }

            is FamilyAccountAction.OnInvitationItemClicked ->
                emitEvent(Event.ShowInvitationModal(action.invitation))


            is FamilyAccountAction.OnCancelInvitationClicked -> {
                // Only records the target and asks for confirmation; the actual call waits for
                // CancelInvitation after the user confirms the alert.
                invitationToCancel = action.invitation
                emitEvent(Event.HideBottomSheet)
                emitEvent(
                    Event.ShowUiAlert(
                        UiAlertModel(
                            type = UiAlertType.CONFIRMATION,
                            title = UiText.StringReplaceResource(
                                resId = R.string.title_alert_cancel_invitation,
                                patternReplace = listOf(
                                    UiText.StringReplaceResource.ItemToReplace(
                                        pattern = "{{name}}",
                                        value = action.invitation.completeName
                                    )
                                )
                            ),
                            message = UiText.StringResource(resId = R.string.label_alert_cancel_invitation)
                        )
                    )
                )
            }

            FamilyAccountAction.CancelInvitation -> {
                // If no invitation was stored, for example when confirmation arrives twice, this
                // action does nothing.
                invitationToCancel?.let { invitation ->
                    showLoading(true)
                    // Falls back to an empty string when no user has been loaded yet.
                    val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""
                    cancelInvitation(
                        frequentFlyer = frequentFlyer,
                        request = RespondToInvitationRequest(invitationIdentifier = invitation.invitationIdentifier)
                    )
                }
            }

            is FamilyAccountAction.OnResendInvitationClicked -> {
                showLoading(true)
                emitEvent(Event.HideBottomSheet)
                val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""
                reSendInvitation(
                    frequentFlyer = frequentFlyer,
                    request = RespondToInvitationRequest(invitationIdentifier = action.invitation.invitationIdentifier)
                )
            }

            FamilyAccountAction.OnResumeScreen -> {
                // A previous screen leaves a Refresh flag and optionally a snackbar type name in
                // ParameterService; on resume they decide whether to re-fetch and which
                // confirmation to show.
                val isRefresh = parameterService.getValue<Boolean>(NavArgsKeys.Refresh.key)

                if (isRefresh == true) {
                    showLoading(true)
                    val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""

                    refreshFamilyAccount(
                        frequentFlyer = frequentFlyer,
                        snackBarType = parameterService.getValue<String>(
                            NavArgsKeys.ShowSnackBar.key
                        )?.let {
                            // A stored name that matches no SnackBarType yields null, so the
                            // refresh still runs but with no snackbar or analytics.
                            try {
                                SnackBarType.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }
                    )
                }
            }

            is FamilyAccountAction.OnOpenExternalLinkClicked -> {
                emitEvent(
                    Event.OpenExternalLink(action.url)
                )
            }

            is FamilyAccountAction.OnAcceptInvitationClicked -> {
                // Pairs the received invitation with the current user's number so the accept
                // screen can respond without fetching the user again.
                val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""
                emitEvent(
                    Event.GoToAcceptInvitation(
                        AcceptInvitationScreenModel(
                            frequentFlyer = frequentFlyer,
                            invitation = action.invitation
                        )
                    )
                )
            }

            is FamilyAccountAction.OnRejectInvitationClicked -> {
                showLoading(true)
                onRejectInvitationReceived(action.invitation)
            }

            is FamilyAccountAction.OnSendAnalytics -> {
                analytics.emitAnalyticEvent(action.analytics)
            }
        }
    }


    /**
     * The profile model wins when present, because loadDataFromProfile returns Unit and the elvis
     * branch is then skipped; if both models are null, nothing loads and the state stays NONE.
     */
    private fun loadData(screenModel: FamilyAccountScreenModel) {
        screenModel.fromProfile?.let {
            loadDataFromProfile(it)
        } ?: screenModel.fromDeeplink?.let {
            loadDataFromDeeplink(it)
        }
    }

    /**
     * Uses data already fetched by the caller, so no network request is made on this path.
     */
    private fun loadDataFromProfile(screenModel: FamilyAccountScreenModel.FromProfile) {
        _uiState.update {
            it.copy(
                showOnboarding = screenModel.showOnboarding,
                user = screenModel.user,
                familyAvios = screenModel.user?.avios ?: 0
            )
        }
        // updateFamilyAccount also sets loading to false, which ends this path.
        updateFamilyAccount(screenModel.familyAccountModel)
    }

    private fun loadDataFromDeeplink(screenModel: FamilyAccountScreenModel.FromDeeplink) {
        viewModelScope.launch {
            showLoading(true)
            // A failed user fetch is swallowed to null here; the account request still runs with
            // the empty fallback number.
            val user = getUserInfoUseCase().getOrNull()
            _uiState.update {
                it.copy(
                    user = user,
                    familyAvios = user?.avios ?: 0
                )
            }
            // The same number is passed on to checkInvitation so the accept screen gets it.
            val frequentFlyer = user?.ibplusNumber ?: ""

            when (val result = getFamilyAccountListUseCase.execute(
                GetFamilyAccountListUseCase.Input(frequentFlyer)
            )) {
                is Either.Success -> {
                    val familyAccount = result.data
                    updateFamilyAccount(familyAccount)
                    // Only a deeplink that carries an invitation id goes on to invitation
                    // handling; without one, the screen just shows the account.
                    screenModel.invitationId?.let { invitationId ->
                        if (familyAccount.members.size > 1) {
                            emitEvent(
                                Event.ShowUiAlert(
                                    model = UiAlertModel(
                                        title = UiText.StringResource(R.string.title_alert_cannot_accept_invitation),
                                        message = UiText.StringResource(R.string.label_alert_cannot_accept_invitation)
                                    )
                                )
                            )
                        } else {
                            checkInvitation(
                                frequentFlyer,
                                invitationId,
                                familyAccount.invitationReceived
                            )
                        }
                    }
                }

                is Either.Failure -> onErrorResult(result.error)
            }

        }
    }

    /**
     * Looks up the deeplinked id among received invitations: a match opens the accept screen, and
     * no match is treated as an expired or inactive invitation.
     */
    private fun checkInvitation(
        frequentFlyer: String,
        invitationId: String,
        invitations: List<InvitationReceivedModel>
    ) {
        invitations.find { it.invitationId == invitationId }?.let {
            emitEvent(
                Event.GoToAcceptInvitation(
                    AcceptInvitationScreenModel(
                        frequentFlyer = frequentFlyer,
                        invitation = it
                    )
                )
            )
        } ?: run {
            // Logs the expiry before the alert is emitted.
            analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.InvitationExpired)
            val user = uiState.value.user
            emitEvent(
                Event.ShowUiAlert(
                    model = UiAlertModel(
                        type = if (user != null && user.isKid()) UiAlertType.GO_BACK else null,
                        title = UiText.StringResource(R.string.title_alert_invitation_not_active),
                        message = UiText.StringResource(R.string.label_alert_invitation_not_active)
                    )
                )
            )
        }

    }

    /**
     * Recomputes every account field of State from the model and always clears loading, so each
     * success path ends here.
     */
    private fun updateFamilyAccount(familyAccountModel: FamilyAccountModel) {
        _uiState.update { state ->
            state.copy(
                loading = false,
                familyAccountState = when {
                    // The first true branch wins: received invitations take priority over sent
                    // ones, then admin, then member, so an admin with pending received invitations
                    // still shows NO_ACCOUNT_WITH_INVITATIONS.
                    familyAccountModel.hasInvitationsReceived() ->
                        State.FamilyAccountState.NO_ACCOUNT_WITH_INVITATIONS

                    familyAccountModel.hasInvitationSent() ->
                        State.FamilyAccountState.NO_ACCOUNT

                    familyAccountModel.isAdmin ->
                        State.FamilyAccountState.ADMIN

                    else ->
                        State.FamilyAccountState.MEMBER
                },
                invitations = familyAccountModel.invitations,
                invitationsReceived = familyAccountModel.invitationReceived,
                members = if (familyAccountModel.isAdmin) {
                    // An admin whose only member is themselves gets an empty list, so the UI
                    // treats the account as having no other members yet.
                    if (familyAccountModel.members.size == 1) {
                        emptyList()
                    } else {
                        familyAccountModel.members.map {
                            // The number text is a resource label followed by a space and the
                            // member's number; familyAvios comes from the current state, so it
                            // must be set before this runs, as both load paths do.
                            FamilyMemberUiModel(
                                completeName = UiText.DynamicString(it.completeName),
                                frequentFlyerNumber = UiText.StringConcatenationResource(
                                    resId = R.string.label_number_ibclub,
                                    type = UiText.StringConcatenationResource.ConcatenationType.End(
                                        " ${it.frequentFlyerNumber}"
                                    )
                                ),
                                amount = it.amount,
                                familyAvios = state.familyAvios,
                                headMember = it.headMember
                            )
                        }
                    }
                } else {
                    familyAccountModel.members.map {
                        FamilyMemberUiModel(
                            completeName = UiText.DynamicString(it.completeName),
                            frequentFlyerNumber = UiText.StringConcatenationResource(
                                resId = R.string.label_number_ibclub,
                                type = UiText.StringConcatenationResource.ConcatenationType.End(
                                    " ${it.frequentFlyerNumber}"
                                )
                            ),
                            amount = it.amount,
                            familyAvios = state.familyAvios,
                            headMember = it.headMember
                        )
                    }
                },
                invitationLeft = if (familyAccountModel.isAdmin) {
                    // Worked example: 3 members and 2 pending invitations give 7 - (3 + 2) = 2
                    // more invitations; non-admins get null.
                    MAX_SIZE_FAMILY_ACCOUNT - (familyAccountModel.members.size + familyAccountModel.invitations.size)
                } else {
                    null
                }
            )
        }
    }

    /**
     * Re-fetches the account after a change, optionally sends one analytics event and one snackbar
     * for the given type, then updates state or leaves the screen.
     */
    private fun refreshFamilyAccount(
        frequentFlyer: String,
        snackBarType: SnackBarType?
    ) {
        viewModelScope.launch {
            when (val result = getFamilyAccountListUseCase.execute(
                GetFamilyAccountListUseCase.Input(frequentFlyer)
            )) {
                is Either.Success -> {
                    val familyAccount = result.data
                    // The analytics event and snackbar only run on a successful fetch, so a failed
                    // refresh shows an error but no confirmation.
                    snackBarType?.let {
                        //send analytics
                        when (it) {
                            SnackBarType.ACCOUNT_CREATED ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.AccountCreatedPendingActivation)

                            SnackBarType.INVITATION_SENT ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.OnInvitationSent)

                            SnackBarType.INVITATION_RE_SENT ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.OnInvitationReSend)

                            SnackBarType.INVITATION_CANCELLED ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.OnInvitationCancelled)

                            SnackBarType.INVITATION_ACCEPTED ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.OnInvitationAccepted)

                            SnackBarType.INVITATION_REJECTED ->
                                analytics.emitAnalyticEvent(FamilyAccountAnalytics.AnalyticsEvent.OnInvitationRejected)
                        }

                        emitEvent(
                            Event.ShowUiSnackBar(
                                CustomSnackBarModel(
                                    type = if (it == SnackBarType.INVITATION_ACCEPTED)
                                        CustomSnackBarType.SUCCESS_INFORMATION
                                    else
                                        CustomSnackBarType.INFORMATION,
                                    duration = CustomSnackBarDuration.MIDDLE,
                                    messagesToShow = listOf(
                                        UiText.StringResource(
                                            resId = when (it) {
                                                SnackBarType.ACCOUNT_CREATED ->
                                                    R.string.label_account_pending_activation

                                                SnackBarType.INVITATION_SENT ->
                                                    R.string.label_send_invitation

                                                SnackBarType.INVITATION_RE_SENT ->
                                                    R.string.label_resend_invitation

                                                SnackBarType.INVITATION_CANCELLED ->
                                                    R.string.label_cancel_invitation

                                                SnackBarType.INVITATION_ACCEPTED ->
                                                    R.string.label_accept_invitation

                                                SnackBarType.INVITATION_REJECTED ->
                                                    R.string.label_reject_invitation
                                            }
                                        )
                                    )
                                )
                            )
                        )
                    }
                    val user = uiState.value.user

                    // A kid with no remaining received invitations has nothing to act on here, so
                    // the screen closes and state is not updated.
                    if (user != null && user.isKid() && !familyAccount.hasInvitationsReceived()) {
                        //In case there's no more invitations, the kid goes back to the previous screen
                        emitEvent(Event.GoBack)
                    } else {
                        updateFamilyAccount(familyAccount)
                    }
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    private fun cancelInvitation(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) {
        // Cleared before the request so a repeated confirmation cannot send a second cancel for
        // the same invitation.
        invitationToCancel = null
        viewModelScope.launch {
            when (val result = cancelInvitationToFamilyAccountUseCase.execute(
                CancelInvitationToFamilyAccountUseCase.Input(
                    frequentFlyer = frequentFlyer,
                    request = request
                )
            )) {
                is Either.Success -> {
                    // Loading stays on through the follow-up refresh and is cleared by
                    // updateFamilyAccount or onErrorResult.
                    refreshFamilyAccount(
                        frequentFlyer = frequentFlyer,
                        snackBarType = SnackBarType.INVITATION_CANCELLED
                    )
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    private fun reSendInvitation(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) {
        viewModelScope.launch {
            when (val result = reSendInvitationToFamilyAccountUseCase.execute(
                ReSendInvitationToFamilyAccountUseCase.Input(
                    frequentFlyer = frequentFlyer,
                    request = request
                )
            )) {
                is Either.Success -> {
                    // Loading is turned off before the refresh request starts, so the UI can show
                    // content while the re-fetch runs.
                    showLoading(false)
                    refreshFamilyAccount(
                        frequentFlyer = frequentFlyer,
                        snackBarType = SnackBarType.INVITATION_RE_SENT
                    )
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    /**
     * Rejects a received invitation using its invitationId as the request identifier; success
     * re-fetches with the rejected snackbar.
     */
    private fun onRejectInvitationReceived(
        invitation: InvitationReceivedModel
    ) {
        viewModelScope.launch {
            val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""
            when (val result = rejectInvitationToFamilyAccountUseCase.execute(
                RejectInvitationToFamilyAccountUseCase.Input(
                    frequentFlyer = frequentFlyer,
                    request = RespondToInvitationRequest(invitationIdentifier = invitation.invitationId)
                )
            )) {
                is Either.Success -> {
                    // Reads the number again after the request so the refresh uses the current
                    // user in state.
                    val frequentFlyer = uiState.value.user?.ibplusNumber ?: ""
                    refreshFamilyAccount(
                        frequentFlyer = frequentFlyer,
                        snackBarType = SnackBarType.INVITATION_REJECTED
                    )
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    /**
     * Central failure handler: it always hides loading, then emits one alert chosen by the error's
     * type.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        when (error) {
            is IberiaCommonError.CommonError.SessionExpired -> {
                emitEvent(
                    Event.ShowUiAlert(
                        UiAlertModel(
                            type = UiAlertType.EXPIRED_SESSION,
                            title = UiText.StringResource(resId = R.string.alert_title_info),
                            message = UiText.StringResource(resId = R.string.alert_message_expired_session)
                        )
                    )
                )
            }

            // A null error falls back to the alert model's defaults.
            null -> {
                emitEvent(Event.ShowUiAlert())
            }

            else -> {
                // Server error messages show their reason; other errors show their message, or the
                // generic resource when the message is null.
                emitEvent(
                    Event.ShowUiAlert(
                        UiAlertModel(
                            type = UiAlertType.ERROR,
                            message = when (error) {
                                is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason.asUiText()
                                else -> error.message?.asUiText()
                                    ?: UiText.StringResource(resId = R.string.alert_message_generic_error)
                            }
                        )
                    )
                )
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        _uiState.update {
            it.copy(loading = loading)
        }
    }

    /**
     * Each event is emitted in its own coroutine so callers never suspend; the shared flow has no
     * replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Replaces the whole state and the pending cancellation target at once, bypassing the load
     * paths.
     */
    fun setUiStateTesting(
        state: State,
        invitationToCancel: InvitationModel? = null
    ) {
        _uiState.update {
            state
        }
        this.invitationToCancel = invitationToCancel
    }

    /**
     * Single snapshot the screen renders; defaults describe a not-yet-loaded screen with state
     * NONE and empty lists.
     */
    data class State(
        val loading: Boolean = false,
        val showOnboarding: Boolean = false,
        val user: User? = null,
        val onboardingPages: List<CustomOnboardingPageModel> = listOf(
            CustomOnboardingPageModel(
                image = R.drawable.img_fmly_account_onboarding_1,
                title = UiText.StringResource(resId = R.string.tittle_create_family_account),
                subtitle = UiText.StringResource(resId = R.string.label_create_family_account)
            ),
            CustomOnboardingPageModel(
                image = R.drawable.img_fmly_account_onboarding_2,
                title = UiText.StringResource(resId = R.string.tittle_add_avios),
                subtitle = UiText.StringResource(resId = R.string.label_add_avios)
            ),
            CustomOnboardingPageModel(
                image = R.drawable.img_fmly_account_onboarding_3,
                title = UiText.StringResource(resId = R.string.tittle_common_balance),
                subtitle = UiText.StringResource(resId = R.string.label_common_balance),
                clickableText = CustomOnboardingPageModel.ClickableText(
                    text = UiText.StringResource(resId = R.string.label_learn_more_link),
                    icon = R.drawable.ic_external_link,
                    url = UiText.StringResource(resId = R.string.url_learn_more_link)
                )
            )
        ),
        val familyAccountState: FamilyAccountState = FamilyAccountState.NONE,
        val familyAvios: Int = 0,
        val invitations: List<InvitationModel> = emptyList(),
        val invitationsReceived: List<InvitationReceivedModel> = emptyList(),
        val members: List<FamilyMemberUiModel> = emptyList(),
        val invitationLeft: Int? = null
    ) {
        // NONE exists only before the first load; updateFamilyAccount always picks one of the
        // other four values.
        enum class FamilyAccountState {
            NONE,
            NO_ACCOUNT,
            NO_ACCOUNT_WITH_INVITATIONS,
            ADMIN,
            MEMBER
        }
    }

    /**
     * One-shot effects for the UI to handle once, kept apart from State so they are not replayed
     * when the state is collected again.
     */
    sealed class Event {
        /**
         * The default model is what onErrorResult sends for a null error.
         */
        data class ShowUiAlert(
            val model: UiAlertModel = UiAlertModel()
        ) : Event()

        data class ShowUiSnackBar(
            val model: CustomSnackBarModel
        ) : Event()

        data object GoToConfirmBirth : Event()

        data object GoToSendInvitation : Event()

        data class ShowInvitationModal(
            val invitation: InvitationModel
        ) : Event()

        /**
         * Sent before confirmation alerts and the resend call so an open invitation sheet is
         * dismissed first.
         */
        data object HideBottomSheet : Event()

        data object GoBack : Event()

        data object GoHome : Event()

        data class OpenExternalLink(
            val url: UiText
        ) : Event()

        data class GoToAcceptInvitation(
            val screenModel: AcceptInvitationScreenModel
        ) : Event()
    }
}
