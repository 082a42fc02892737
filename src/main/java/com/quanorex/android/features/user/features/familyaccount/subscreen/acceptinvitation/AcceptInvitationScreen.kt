/*
 * Shows the accept-invitation screen and links it to AcceptInvitationViewModel. The view model's
 * uiState feeds the content and the loading dialog, and user actions go back to it through
 * onAction. One-off events from viewModel.event become navigation or updates to
 * AcceptInvitationState, which holds the alert, the OTP screen model and the OTP error. The screen
 * draws an alert or slides in GenericOtpScreen from those values, and the OTP screen's result
 * returns to the view model as OnOtpResponse.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.example.common.features.generic_otp.GenericOtpScreen
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.animation.SlideInOutBottom
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

/**
 * The view model comes from Hilt and the UI state is remembered by default, so callers usually
 * pass only onNavigation, which must handle NavigateBack.
 */
@Composable
fun AcceptInvitationScreen(
    viewModel: AcceptInvitationViewModel = hiltViewModel(),
    state: AcceptInvitationState = rememberAcceptInvitationState(),
    onNavigation: (AcceptInvitationNavigation) -> Unit
) {
    // Reading uiState.value in the content and in the loading check makes those places recompose
    // on each new emission.
    val uiState = viewModel.uiState.collectAsState()

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Init analytics are sent only on ON_CREATE; every other lifecycle event is
                // ignored.
                viewModel.onAction(AcceptInvitationAction.OnSendAnalytics(AcceptInvitationAnalytics.AnalyticsEvent.OnInit))
            }

            else -> {
                // no-op
            }
        }
    }

    // The effect is keyed on the event flow, so collection restarts only if viewModel.event
    // returns a different flow instance.
    LaunchedEffect(viewModel.event) {
        // Each handler only updates state or calls onNavigation without suspending, so
        // collectLatest has nothing to cancel.
        viewModel.event.collectLatest { event ->
            when (event) {
                AcceptInvitationViewModel.Event.GoBack -> onNavigation(AcceptInvitationNavigation.NavigateBack)
                is AcceptInvitationViewModel.Event.ShowUiAlert -> state.showError(event.model)
                is AcceptInvitationViewModel.Event.HideOtpAndShowAlert -> {
                    // The OTP screen is drawn after the Scaffold and covers any alert inside it.
                    // Clearing the OTP model first slides it away so the alert is visible.
                    state.onGenericOtp(null)
                    state.showError(event.model)
                }

                is AcceptInvitationViewModel.Event.OnGenericOtp -> state.onGenericOtp(event.model)
                is AcceptInvitationViewModel.Event.OnOtpError -> state.onOtpError(event.error)
            }
        }
    }

    // With enabled set to false this handler never intercepts system back, and back presses go to
    // the next enabled handler.
    BackHandler(enabled = false) {
        onNavigation(AcceptInvitationNavigation.NavigateBack)
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_accept_invitation),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onNavigation(AcceptInvitationNavigation.NavigateBack)
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            CustomPrimaryButton(
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(R.string.button_continue)
                ),
                onClick = {
                    viewModel.onAction(AcceptInvitationAction.OnContinueClicked)
                },
                shape = RoundedCornerShape(dimenSmall),
                modifier = Modifier
                    .bottomBarPaddings()
                    .padding(spacingRegular)
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        AcceptInvitationContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState.value,
            onAction = viewModel::onAction
        )

        // The alert shows only while alertState is non-null. Dismissing it always clears it, and a
        // GO_BACK alert also navigates back.
        state.alertState.value?.let { alert ->
            CustomUiAlert(
                alert,
                false,
                onDismissRequest = {
                    state.hideError()
                    if (alert.type == UiAlertType.GO_BACK) {
                        onNavigation(AcceptInvitationNavigation.NavigateBack)
                    }
                }
            )
        }
    }

    // Visibility follows whether an OTP model is set; the elvis return skips drawing if the model
    // is cleared while the exit animation still runs.
    SlideInOutBottom(visible = state.genericOtpScreenModel.value != null) {
        GenericOtpScreen(
            modifier = Modifier.fillMaxSize(),
            screenModel = state.genericOtpScreenModel.value ?: return@SlideInOutBottom,
            otpError = state.otpErrorType.value
        ) { navigation ->
            viewModel.onAction(AcceptInvitationAction.OnOtpResponse(navigation))
        }
    }

    // The loading dialog is declared last, so it draws above the Scaffold and the OTP overlay.
    if (uiState.value.loading) {
        LoadingDialogScreen()
    }
}
