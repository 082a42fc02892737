/*
 * Renders the change-password screen and links a ViewModel to a local state holder, a biometric
 * prompt manager and the caller's navigation. Screen data flows from the ViewModel's uiState into
 * the content and the loading dialog. One-shot events from viewModel.event are routed either into
 * ChangePasswordState (alerts, snackbar, OTP overlay) or into navigation. User taps, biometric
 * results and OTP responses all go back through viewModel.onAction. The biometric prompt opens
 * only when the ViewModel emits ShowBiometricPrompt, and its result returns as an action, so the
 * ViewModel drives the order of the flow.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.example.common.features.generic_otp.GenericOtpScreen
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.animation.SlideInOutBottom
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManager
import com.quanorex.android.common.core_ui.utils.biometric.rememberBiometricPromptManager
import kotlinx.coroutines.flow.collectLatest

/**
 * Callers may omit the ViewModel, the state holder and the biometric manager, but must supply
 * onNavigation; system back, the top-bar button and the success event all call it with
 * NavigateBack.
 */
@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    state: ChangePasswordState = rememberChangePasswordState(),
    biometricState: BiometricPromptManager = rememberBiometricPromptManager(),
    onNavigation: (ChangePasswordNavigation) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // With an initial value of null, the effect below matches only its else branch on first
    // composition, so no action is sent until the prompt emits a real result.
    val biometricResult by biometricState.promptResults.collectAsState(initial = null)

    // Intercepting system back routes it through onNavigation, so the caller decides what leaving
    // the screen means.
    BackHandler {
        onNavigation(ChangePasswordNavigation.NavigateBack)
    }

    // Only ON_CREATE is handled, so the init analytics event is sent once per lifecycle creation
    // and not on each resume or recomposition.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(
                ChangePasswordAction.SendAnalytics(ChangePasswordAnalytics.AnalyticsEvent.OnInit)
            )
            else -> {/* DO NOTHING */ }
        }
    }

    // The effect restarts whenever a new result value arrives. A crash erases stored biometric
    // data, an error is reported, and a success passes its type and cipher on. The explicit casts
    // are needed because a delegated property cannot be smart-cast.
    LaunchedEffect(biometricResult) {
        when (biometricResult) {
            is BiometricPromptManager.BiometricResult.AuthenticationCrash -> {
                viewModel.onAction(ChangePasswordAction.OnEraseBiometricData)
            }
            is BiometricPromptManager.BiometricResult.AuthenticationError -> {
                viewModel.onAction(ChangePasswordAction.OnBiometricError)
            }
            is BiometricPromptManager.BiometricResult.AuthenticationSuccess -> {
                viewModel.onAction(
                    ChangePasswordAction.OnSuccessBiometric(
                        biometricResultType = (biometricResult as BiometricPromptManager.BiometricResult.AuthenticationSuccess).type,
                        cipher = (biometricResult as BiometricPromptManager.BiometricResult.AuthenticationSuccess).cipher
                    )
                )
            }
            else -> { /*** DO NOTHING **/ }
        }
    }

    // Keyed on the flow object, this collector keeps running while the screen is composed.
    // collectLatest drops handling of an older event if a newer one arrives first.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is ChangePasswordViewModel.Event.ShowBiometricPrompt -> biometricState.showBiometricPrompt(
                    BiometricPromptManager.BiometricTarget.Store
                )
                is ChangePasswordViewModel.Event.HideOtpAndShowAlert -> {
                    // The OTP model is cleared first because the OTP overlay is drawn after the
                    // Scaffold. If it stayed set, the overlay would cover the alert shown inside
                    // the Scaffold.
                    state.onGenericOtp(null)
                    state.showError(event.model)
                }
                is ChangePasswordViewModel.Event.OnGenericOtp -> state.onGenericOtp(event.model)
                is ChangePasswordViewModel.Event.OnOtpError -> state.onOtpError(event.error)
                is ChangePasswordViewModel.Event.ShowUiAlert -> state.showError(event.model)
                is ChangePasswordViewModel.Event.ShowUiSnackBar -> state.showSnackBar(event.model)
                // SuccessPasswordChanged is matched by equality rather than with is, because it is
                // an object rather than a class with data.
                ChangePasswordViewModel.Event.SuccessPasswordChanged -> onNavigation(
                    ChangePasswordNavigation.NavigateBack
                )
            }
        }
    }

    Scaffold(modifier = Modifier, topBar = {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_change_password_v2),
                navigationIcon = {
                    BackButton { onNavigation(ChangePasswordNavigation.NavigateBack) }
                }
            ),
            style = CustomTopBarStyle.FlatGray
        )
    }, bottomBar = {
        Box(
            modifier = Modifier
                .padding(spacingRegular)
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // The keyboard is hidden before the update action is sent, so the IME is already
            // closing while the request runs.
            ActionRowCard(
                modifier = Modifier.fillMaxWidth(),
                actions = listOf(
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.Button),
                        icon = R.drawable.ic_reload,
                        text = UiText.StringResource(R.string.button_update),
                        onClick = {
                            state.hideKeyboard()
                            viewModel.onAction(ChangePasswordAction.OnUpdateClicked)
                        })
                )
            )
        }
    }, containerColor = ibColorGrey100, contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        ChangePasswordContent(
            modifier = Modifier.padding(innerPadding), uiState = uiState, onAction = viewModel::onAction
        )

        // The alert stays visible as long as alertState holds a model, and dismissing it clears
        // the model through hideError.
        state.alertState.value?.let { alertModel ->
            CustomUiAlert(alertModel, onDismissRequest = {
                state.hideError()
            })
        }
    }

    // Visibility follows whether an OTP model exists. The elvis return draws nothing if the model
    // becomes null, for example while the exit animation is still running after it was cleared.
    SlideInOutBottom(state.genericOtpScreenModel.value != null) {
        GenericOtpScreen(
            Modifier.fillMaxSize(),
            screenModel = state.genericOtpScreenModel.value ?: return@SlideInOutBottom,
            otpError = state.otpErrorType.value,
            onNavigation = {
                viewModel.onAction(ChangePasswordAction.OnOtpResponse(it))
            })
    }

    // The snackbar is drawn after both the Scaffold and the OTP overlay, so it appears above them.
    // Its show, type, duration and messages all come from one snackBar value, which onFinish
    // resets.
    CustomSnackBar(
        Modifier.safeDrawingPadding(),
        type = state.snackBar.value.type,
        showSnackBar = state.snackBar.value.show,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = {
            state.hideSnackBar()
        })

    // Placed last, the loading dialog covers everything else whenever uiState.loading is true.
    if (uiState.loading) LoadingDialogScreen()
}
