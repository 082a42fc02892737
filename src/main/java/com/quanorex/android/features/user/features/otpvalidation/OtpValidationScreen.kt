/*
 * Renders a Compose screen for OTP code validation. It reads UI state from a Hilt-provided view
 * model and sends content input back to that view model. One-shot view model events become either
 * local effects (error alert, snackbar, opening a help link) or actions passed up to the caller
 * through onAction. Snackbar and error-alert state live in the OtpValidationState holder, apart
 * from the view model's uiState, and the overlays drawn after the Scaffold read from it.
 */
package com.quanorex.android.features.user.features.otpvalidation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import kotlinx.coroutines.flow.collectLatest

@Deprecated(message = "This is only for IberiaClassic screens, for any composable screen use GenericOtpScreen in Features:Common")
@Composable
fun OtpValidationScreen(
    viewModel: OtpValidationViewModel = hiltViewModel(),
    state: OtpValidationState = rememberOtpValidationState(),
    onAction: (OtpValidationScreenAction) -> Unit,
) {
    val context = LocalContext.current
    // collectAsState with no initial value needs uiState to be a StateFlow, and each new value
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()

    // Intercepts the system back gesture so the caller decides navigation, using the same OnBack
    // action as the top-bar back button.
    BackHandler {
        onAction(OtpValidationScreenAction.OnBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE sends the InitScreen analytics event, so later lifecycle events such
            // as ON_RESUME do not repeat it.
            Lifecycle.Event.ON_CREATE -> {
                viewModel.onAction(OtpValidationAction.SendAnalytics(OtpValidationAnalytics.AnalyticsEvent.InitScreen))
            }
            else -> {
                // Do nothing
            }
        }
    }

    // Keyed on the event flow, so collection restarts only if the view model exposes a different
    // flow instance; collectLatest cancels a running handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is OtpValidationViewModel.Event.ShowError -> {
                    // The error is shown in place as an alert and the user stays on this screen.
                    state.showError(message = event.msg)
                }
                is OtpValidationViewModel.Event.BackAndShowError -> {
                    // Unlike ShowError, this message is handed to the caller rather than shown
                    // here.
                    onAction(OtpValidationScreenAction.OnErrorToShow(event.msg))
                }
                OtpValidationViewModel.Event.ShowToastResendCode -> {
                    state.showSnackBar(
                        type = CustomSnackBarType.INFORMATION,
                        messagesToShow = listOf(UiText.StringResource(R.string.label_email_OTP_code_resent))
                    )
                }
                OtpValidationViewModel.Event.SuccessValidation -> {
                    onAction(OtpValidationScreenAction.OnSuccessValidation)
                }
                OtpValidationViewModel.Event.OpenHelpUrl -> {
                    // The help URL is read from a string resource, so it can vary with the app's
                    // resources.
                    val url = context.getString(R.string.url_email_OTP_help_link)
                    context.openUrl(url)
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_data_modification_OTP),
                    navigationIcon = {
                        BackButton { onAction(OtpValidationScreenAction.OnBack) }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        OtpValidationContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onAction = viewModel::onAction
        )
    }

    // Drawn after the Scaffold so it sits above the content, with systemBarsPadding keeping it
    // clear of the system bars. onFinish clears the show flag so the next event can show it again.
    CustomSnackBar(
        modifier = Modifier
            .systemBarsPadding(),
        type = state.snackBar.value.type,
        showSnackBar = state.snackBar.value.show,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = {
            state.hideSnackBar()
        }
    )

    if (state.showError) {
        // The alert reads its model from the state holder, and dismissing it calls hideError,
        // which removes it from composition.
        CustomUiAlert(model = state.uiAlertState.value, false) { state.hideError() }
    }

    // Drawn last, so the loading dialog covers the screen while uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
