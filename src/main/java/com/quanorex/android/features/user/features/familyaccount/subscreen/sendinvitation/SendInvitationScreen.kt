/*
 * Shows the screen that sends a family-account invitation. It renders the view model's `uiState`,
 * passes user input to `model.onAction`, and handles the view model's one-off events by updating
 * the screen-local `SendInvitationState` or by calling `onNavigation`. The collected state sets
 * the title, which bottom buttons appear and whether the loading dialog shows.
 * `SendInvitationState` holds the current alert and OTP model, and both are drawn as overlays
 * above the content. The OTP screen's result goes back to the view model as `OnOtpResponse`, so
 * each step of the flow is decided by the view model.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.example.common.features.generic_otp.GenericOtpScreen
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
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationViewModel.Event
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationViewModel.State.UiInvitationState
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SendInvitationScreen(
    model: SendInvitationViewModel = hiltViewModel(),
    state: SendInvitationState = rememberSendInvitationState(),
    onNavigation: (SendInvitationNavigation) -> Unit,
) {

    // The `by` delegate reads the latest emitted state, so every new `uiState` value recomposes
    // the title, the buttons, the loading dialog and the content.
    val uiState by model.uiState.collectAsState()

    // System back is intercepted so that the view model decides where back leads. The keyboard is
    // hidden first so it does not stay open over the next screen.
    BackHandler {
        state.hideKeyboard()
        model.onAction(SendInvitationAction.OnBackClicked)
    }

    // Only `ON_CREATE` sends the init analytics event. Every other lifecycle event falls into the
    // empty branch and is ignored.
    OnLifecycleEvent { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                model.onAction(SendInvitationAction.OnSendAnalytics(SendInvitationAnalytics.AnalyticsEvent.OnInit))
            }

            else -> {}
        }
    }

    // The effect is keyed on the event flow itself, so collection restarts only if the view model
    // exposes a different flow instance.
    LaunchedEffect(key1 = model.event) {
        model.event.collectLatest { event ->
            when (event) {
                // Every branch here runs synchronously. Because of that, `collectLatest` has
                // nothing in progress to cancel when the next event arrives.
                Event.HideKeyboard -> state.hideKeyboard()
                is Event.ShowUiAlert -> state.showError(event.model)
                // `GoBack` and `GoToBeginningBack` lead to two different navigation targets: one
                // step back, or the start of the flow.
                Event.GoBack -> onNavigation(SendInvitationNavigation.NavigateBack)
                Event.GoToBeginningBack -> onNavigation(SendInvitationNavigation.NavigateToBeginning)
                is Event.OnGenericOtp -> state.onGenericOtp(event.model)
                is Event.OnOtpError -> state.onOtpError(event.error)
                is Event.HideOtpAndShowAlert -> {
                    // Clearing the OTP model first makes the `SlideInOutBottom` condition false.
                    // The OTP overlay then slides away and the alert shows on the screen beneath
                    // it.
                    state.onGenericOtp(model = null)
                    state.showError(event.model)
                }
            }
        }
    }
    // The screen has a grey container and safe-drawing insets. The alert is drawn inside the
    // content slot, on top of the invitation content.
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    uiState.title,
                    navigationIcon = {
                        BackButton {
                            state.hideKeyboard()
                            model.onAction(SendInvitationAction.OnBackClicked)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(spacingRegular)
                    .bottomBarPaddings(),
                verticalArrangement = Arrangement.spacedBy(spacingMedium)
            ) {

                // The continue button appears only when `showContinueButton()` allows it. In the
                // `COMPANION_ERROR_IB_NUMBER` state its label changes to the continue-and-modify
                // string.
                if(uiState.showContinueButton()){

                    CustomPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        model = PrimaryButtonUiModel(
                            label = UiText.StringResource(
                                if(uiState.uiInvitationState == UiInvitationState.COMPANION_ERROR_IB_NUMBER) com.quanorex.android.common.common.R.string.button_continue_and_modify
                                else com.quanorex.android.common.common.R.string.button_continue
                            ),
                        ),
                        shape = RoundedCornerShape(dimenSmall),
                        onClick = {
                            state.hideKeyboard()
                            model.onAction(SendInvitationAction.OnContinueClicked)
                        }
                    )
                }

                // Cancel skips the view model entirely and navigates straight to the start of the
                // flow. The view model sees no action for this click.
                CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = ibColorGrey800
                    ),
                    model = PrimaryButtonUiModel(
                        label = UiText.StringResource(com.quanorex.android.common.common.R.string.button_cancel)
                    ),
                    onClick = {
                        state.hideKeyboard()
                        onNavigation(SendInvitationNavigation.NavigateToBeginning)
                    }
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        SendInvitationContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAction = model::onAction
        )

        // An alert shows while `alertState` is non-null. Dismissing it always clears it, and a
        // `GO_BACK` alert also ends the flow.
        state.alertState.value?.let { alertUiModel ->
            CustomUiAlert(alertUiModel, false, onDismissRequest = {
                state.hideError()
                if(alertUiModel.type == UiAlertType.GO_BACK) {
                    // For example, an alert of type `GO_BACK` is cleared and then triggers
                    // `NavigateToBeginning`. Any other type only closes.
                    onNavigation(SendInvitationNavigation.NavigateToBeginning)
                }
            })
        }
    }

    // The loading dialog is composed after the `Scaffold`, so it sits above both the bars and the
    // content.
    if(uiState.loading) {
        LoadingDialogScreen()
    }

    // The overlay is visible while an OTP model is set. It hides again when the model is cleared,
    // either by a new `OnGenericOtp` with null or by `HideOtpAndShowAlert`.
    SlideInOutBottom(state.genericOtpScreenModel.value != null) {
        // If the model becomes null while this content is still composed, the elvis return draws
        // nothing. The OTP result is wrapped in `OnOtpResponse` for the view model.
        GenericOtpScreen(
            modifier = Modifier.fillMaxSize(),
            screenModel = state.genericOtpScreenModel.value ?: return@SlideInOutBottom,
            otpError = state.otpErrorType.value,
            onNavigation = {
                model.onAction(SendInvitationAction.OnOtpResponse(it))
            }
        )
    }

}
