/*
 * Renders the family account screen from the view model's UI state and forwards every user action
 * back to the view model. The view model answers through a one-off event stream, which this screen
 * turns into navigation calls, external links or changes to the screen-level state holder (alerts,
 * snackbar, invitation bottom sheet). Two parts of state are in play: uiState from the view model
 * drives the onboarding-or-content choice, the create button and the loading dialog, while the
 * state holder owns transient UI such as the alert, snackbar and sheet visibility.
 */
package com.quanorex.android.features.user.features.familyaccount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.onboarding.CustomOnboarding
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.user.features.familyaccount.component.InvitationBottomSheet
import kotlinx.coroutines.flow.collectLatest

/**
 * The view model comes from Hilt and the state holder is remembered, so both survive
 * recomposition. Only onNavigation must be supplied, and it receives every screen exit as a
 * FamilyAccountNavigation value.
 */
@Composable
fun FamilyAccountScreen(
    model: FamilyAccountViewModel = hiltViewModel(),
    state: FamilyAccountState = rememberFamilyAccountState(),
    onNavigation: (FamilyAccountNavigation) -> Unit
) {
    // Each new uiState emission recomposes the whole screen, including the onboarding branch,
    // bottom bar, loading dialog and content.
    val uiState by model.uiState.collectAsState()

    // System back is always intercepted and turned into an action instead of popping the screen.
    // The screen leaves only when the view model emits GoBack or GoHome.
    BackHandler(enabled = true) {
        model.onAction(FamilyAccountAction.OnBackClicked)
    }

    // ON_CREATE fires once per lifecycle, so the init analytics event is sent once. ON_RESUME
    // fires on first display and again after returning from any pushed destination, so the view
    // model can refresh on each return.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> model.onAction(
                FamilyAccountAction.OnSendAnalytics(FamilyAccountAnalytics.AnalyticsEvent.OnInit)
            )
            Lifecycle.Event.ON_RESUME -> model.onAction(FamilyAccountAction.OnResumeScreen)
            else -> {}
        }
    }

    // Keyed on the event flow instance, so the collector restarts only if the view model exposes a
    // different flow. collectLatest cancels an unfinished handler when a newer event arrives. The
    // when is exhaustive over Event, so a new event subtype has to be handled here before the code
    // compiles.
    LaunchedEffect(key1 = model.event) {
        model.event.collectLatest { event ->
            when (event) {
                is FamilyAccountViewModel.Event.GoBack -> onNavigation.invoke(FamilyAccountNavigation.NavigateBack)
                is FamilyAccountViewModel.Event.GoHome -> onNavigation.invoke(FamilyAccountNavigation.NavigateHome)
                is FamilyAccountViewModel.Event.GoToConfirmBirth -> onNavigation.invoke(FamilyAccountNavigation.NavigateToConfirmBirthDate)
                is FamilyAccountViewModel.Event.GoToSendInvitation -> onNavigation.invoke(FamilyAccountNavigation.NavigateToSendInvitation)
                is FamilyAccountViewModel.Event.OpenExternalLink -> state.context.openUrl(event.url.asString(context = state.context))
                is FamilyAccountViewModel.Event.GoToAcceptInvitation -> onNavigation.invoke(FamilyAccountNavigation.NavigateToAcceptInvitation(event.screenModel))
                is FamilyAccountViewModel.Event.ShowUiAlert -> { state.showError(event.model) }
                is FamilyAccountViewModel.Event.ShowUiSnackBar -> { state.showSnackBar(event.model) }
                is FamilyAccountViewModel.Event.ShowInvitationModal -> { state.showModal(event.invitation) }
                is FamilyAccountViewModel.Event.HideBottomSheet -> { state.hideModal() }
            }
        }
    }

    // When onboarding is shown, it replaces the whole Scaffold, including the top bar and alerts.
    // Finishing it is reported to the view model, which is expected to flip showOnboarding so the
    // content branch renders.
    when (uiState.showOnboarding) {
        true -> {
            CustomOnboarding(modifier = Modifier, uiModel = uiState.onboardingPages) {
                model.onAction(FamilyAccountAction.OnBoardingFinish)
            }
        }
        // The content branch hosts the top bar, optional create button, content list, alert and
        // invitation sheet.
        false -> {
            Scaffold(
                modifier = Modifier,
                topBar = {
                    IberiaTopBar(
                        model = IberiaTopBarModel(
                            navigationIcon = {
                                BackButton {
                                    // The top bar back button sends the same action as system
                                    // back, so both paths behave the same.
                                    model.onAction(FamilyAccountAction.OnBackClicked)
                                }
                            },
                            title = UiText.StringResource(R.string.tittle_family_account)
                        ),
                        style = CustomTopBarStyle.FlatGray
                    )
                },
                containerColor = ibColorGrey100,
                contentWindowInsets = WindowInsets.safeDrawing,
                bottomBar = {
                    if (uiState.familyAccountState == FamilyAccountViewModel.State.FamilyAccountState.NO_ACCOUNT) {
                        // This button appears only while the account state is NO_ACCOUNT. On
                        // click, the analytics event is sent before the create action, so the tap
                        // is recorded even if the create action navigates away or fails.
                        CustomPrimaryButton(
                            model = PrimaryButtonUiModel(
                                label =
                                UiText.StringResource(R.string.button_create_family_account)
                            ),
                            shape = RoundedCornerShape(dimenSmall),
                            modifier = Modifier
                                .padding(spacingRegular)
                                .fillMaxWidth()
                                .navigationBarsPadding(),
                            onClick = {
                                model.onAction(
                                    FamilyAccountAction.OnSendAnalytics(
                                        FamilyAccountAnalytics.AnalyticsEvent.OnCreateAccountClicked
                                    )
                                )
                                model.onAction(FamilyAccountAction.OnCreateFamilyAccountClicked)
                            }
                        )
                    }
                }
            ) { innerPadding ->
                FamilyAccountContent(
                    modifier = Modifier.padding(innerPadding),
                    uiState = uiState
                ) { model.onAction(it) }

                // The alert stays on screen as long as alertState holds a model. Every dismiss
                // path calls hideError to clear it.
                state.alertState.value?.let { uiAlertModel ->

                    val actions: @Composable (RowScope.() -> Unit)? =
                        when (uiAlertModel.type) {
                            // Only CONFIRMATION alerts get custom buttons. For every other type,
                            // actions is null and CustomUiAlert gets no buttons lambda.
                            UiAlertType.CONFIRMATION -> {
                                {
                                    // The left button (return) only closes the alert. The right
                                    // button closes it and then asks the view model to cancel the
                                    // invitation, so the alert is already gone when any follow-up
                                    // event arrives.
                                    UiAlertButtons(
                                        uiAlertButtonsModel = UiAlertButtonsModel(
                                            UiAlertButtonsModel.ActionAlertBtn(
                                                null,
                                                description =
                                                UiText.StringResource(R.string.button_return)
                                            ),
                                            UiAlertButtonsModel.ActionAlertBtn(
                                                null,
                                                description =
                                                UiText.StringResource(R.string.button_yes_cancel)
                                            )
                                        ),
                                        leftAction = {
                                            state.hideError()
                                        },
                                        rightAction = {
                                            state.hideError()
                                            model.onAction(FamilyAccountAction.CancelInvitation)
                                        }
                                    )
                                }
                            }
                            else -> null
                        }
                    // The second positional argument is passed as false.
                    CustomUiAlert(
                        model = uiAlertModel,
                        false,
                        buttons = actions,
                        onDismissRequest = {
                            state.hideError()
                            if (uiAlertModel.type == UiAlertType.GO_BACK) {
                                // For a GO_BACK alert, dismissing navigates back directly, without
                                // going through the view model's OnBackClicked handling.
                                onNavigation.invoke(FamilyAccountNavigation.NavigateBack)
                            }
                        }
                    )
                }

                // The sheet is composed only while sheetState reports it visible. showModal and
                // hideModal on the state holder drive that visibility, and a swipe-down or scrim
                // tap also routes through hideModal.
                if (state.sheetState.isVisible) {
                    ModalBottomSheet(
                        onDismissRequest = { state.hideModal() },
                        modifier = Modifier,
                        sheetState = state.sheetState,
                        shape = RoundedCornerShape(
                            topStart = dimenSemiRegular,
                            topEnd = dimenSemiRegular
                        ),
                    ) {
                        // When no invitation is selected, the sheet opens with empty content.
                        // Actions from the sheet go to the view model unchanged.
                        state.invitationSelected?.let {
                            InvitationBottomSheet(
                                modifier = Modifier,
                                invitation = it
                            ) { action -> model.onAction(action) }
                        }
                    }
                }
            }
        }
    }

    // The snackbar sits outside the onboarding/content switch, so it can show over either branch.
    // Its fields are read from the holder's current snackBar value, and onFinish resets it through
    // hideSnackBar.
    CustomSnackBar(
        modifier = Modifier.safeDrawingPadding(),
        type = state.snackBar.value.type,
        showSnackBar = state.snackBar.value.show,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = {
            state.hideSnackBar()
        }
    )

    // The loading dialog is declared last and applies to both branches, so while uiState.loading
    // is true it covers whatever the screen currently shows.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
