/*
 * Runs the remaining login step. It reads the view model's state and the biometric prompt's
 * results, passes user actions to the view model, and turns the view model's one-off events into
 * navigation callbacks, alerts or analytics. A social-login activity result goes back to the view
 * model. A biometric result leads to a saved-credential login, an error, or erasing the stored
 * biometric data. A confirmation alert offers to store biometric credentials. Back presses are
 * ignored, and a loading dialog covers the content while the state reports loading.
 */
package com.quanorex.android.features.user.features.signin.login

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.biometric.BiometricPromptManager
import com.quanorex.android.common.core_ui.utils.biometric.rememberBiometricPromptManager
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt supplies the view model, and the UI state and biometric manager are remembered, so callers
 * usually pass only onNavigation, which is the screen's only way out.
 */
@Composable
fun LoginRemainderScreen(
    model: LoginRemainderViewModel = hiltViewModel(),
    state: LoginRemainderState = rememberLoginRemainderState(),
    manager: BiometricPromptManager = rememberBiometricPromptManager(),
    onNavigation: (LoginNavigation) -> Unit
) {
    // The callbacks below read viewModelState.value when they run, so they see the latest state
    // rather than the state at composition.
    val viewModelState = model.state.collectAsState()
    // Starting at null means the first composition matches no result branch in the effect below.
    val promptResults = manager.promptResults.collectAsState(initial = null)
    val result = ActivityResultContracts.StartActivityForResult()
    // This launcher is handed to the view model through redirectToLogin. Its callback needs
    // state.context to be an Activity, or the cast throws.
    val launcher = rememberLauncherForActivityResult(result) {
        if (it.resultCode == Activity.RESULT_OK) {
            model.redirectAfterSocialMediaLogin(state.context as Activity)
        } else {
            // A cancelled login or any other non-OK result shows a default alert.
            state.showError(UiAlertModel())
        }
    }

    // Back presses are consumed and ignored on this screen
    BackHandler {}

    // The prompt opens automatically only if biometrics are available, saved credentials exist and
    // an initialization vector is present. If any of these is missing when the screen is created,
    // no prompt appears.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        if (manager.isBiometricAvailable() && viewModelState.value.loginCredentialsSaved != null) {
            viewModelState.value.biometricIv?.let { biometricIv ->
                manager.showBiometricPrompt(
                    target = BiometricPromptManager.BiometricTarget.Login(initializationVector = biometricIv)
                )
            }
        }
    }


    // Keyed on the current result, so the effect runs again each time the prompt reports a
    // different result.
    LaunchedEffect(key1 = promptResults.value) {
        when (val result = promptResults.value) {
            is BiometricPromptManager.BiometricResult.AuthenticationSuccess -> {
                // The cipher from the prompt goes to the view model together with the result type.
                model.onSuccessBiometric(result.type, result.cipher)
            }

            is BiometricPromptManager.BiometricResult.AuthenticationError -> {
                model.onBiometricError()
            }

            is BiometricPromptManager.BiometricResult.AuthenticationCrash -> {
                // A crash result erases the stored biometric data, so the biometric option
                // disappears once loginCredentialsSaved or biometricIv becomes null.
                model.onEraseBiometricData()
            }

            else -> {}
        }
    }

    // Keyed on the event flow itself, so collection restarts only if the view model exposes a
    // different flow instance.
    LaunchedEffect(model.event) {
        model.event
            .collectLatest { event ->
                when (event) {
                    is LoginRemainderViewModel.Event.OnContinue -> {
                        onNavigation(
                            LoginNavigation.OnContinueNextSep(
                                removeInitialization = event.removeInitialization
                            )
                        )
                    }

                    LoginRemainderViewModel.Event.ForgotPassword -> onNavigation(
                        LoginNavigation.NavigateToForgetPassword
                    )

                    LoginRemainderViewModel.Event.Register -> onNavigation(
                        LoginNavigation.NavigateToRegister
                    )

                    is LoginRemainderViewModel.Event.SendAnalyticEvent -> {
                        state.sendAnalyticsEvent(event.value)
                    }

                    LoginRemainderViewModel.Event.OnExpiredPassword -> {
                        onNavigation(
                            LoginNavigation.OnExpiredPassword(
                                if (viewModelState.value.identification.contains("@") == true)
                                    viewModelState.value.identification else null
                            )
                        )
                    }

                    is LoginRemainderViewModel.Event.GoToRedirectLogin ->
                        onNavigation(LoginNavigation.RedirectToLogin(event.launcher))

                    is LoginRemainderViewModel.Event.ShowUiAlert -> state.showError(event.model)
                }
            }
    }

    // showBiometric uses the same condition as the automatic prompt and is recomputed on every
    // recomposition.
    LoginRemainderContent(modifier = Modifier,
        showBiometric = manager.isBiometricAvailable() && viewModelState.value.loginCredentialsSaved != null,
        viewModelState = viewModelState.value, onAction = {
            when (it) {
                // The boolean picks the provider: true for Google here, false for Facebook below.
                // Both use the same launcher.
                LoginRemainderAction.OnGoogleLoginClicked -> model.redirectToLogin(
                    true, launcher
                )

                LoginRemainderAction.OnFacebookLoginClicked -> model.redirectToLogin(
                    false, launcher
                )

                // If there is no initialization vector, tapping the biometric button does nothing.
                LoginRemainderAction.OnClickBiometric -> viewModelState.value.biometricIv?.let { biometricIv ->
                    manager.showBiometricPrompt(
                        target = BiometricPromptManager.BiometricTarget.Login(initializationVector = biometricIv)
                    )
                }

                // The keyboard is hidden before login starts, and the view model is told whether
                // biometrics are available.
                LoginRemainderAction.OnLoginClicked -> {
                    state.hideKeyboard()
                    model.onLogInClicked(manager.isBiometricAvailable())
                }

                else -> {
                    // Actions not handled above go straight to the view model.
                    model.onAction(it)
                }
            }
        })

    // The alert stays on screen while alertState is non-null, and dismissing it clears that state.
    state.alertState.value?.let { alertState ->
        CustomUiAlert(model = alertState, false, onDismissRequest = state::hideError, buttons = if(alertState.type == UiAlertType.CONFIRMATION) {{
            UiAlertButtons(
                uiAlertButtonsModel = UiAlertButtonsModel(
                    UiAlertButtonsModel.ActionAlertBtn(
                        null,
                        description = UiText.StringResource(com.quanorex.android.common.common.R.string.button_no),
                        onClick = {
                            state.hideError()
                            onNavigation(LoginNavigation.OnContinueNextSep(removeInitialization = null))
                        }
                    ),
                    UiAlertButtonsModel.ActionAlertBtn(
                        null,
                        description = UiText.StringResource(com.quanorex.android.common.common.R.string.button_yes),
                        onClick = {
                            state.hideError()
                            manager.showBiometricPrompt(
                                target = BiometricPromptManager.BiometricTarget.Store
                            )
                        }
                    )
                )
            )
        }} else null)
    }

    // The loading dialog is drawn last, so it sits over the content and any alert.
    if (viewModelState.value.loading) LoadingDialogScreen()
}
