/*
 * Shows the security OTP step as a Compose screen and routes its outcomes. The content is drawn
 * from the view model's uiState, and the content's user actions go straight to the view model,
 * while navigation outcomes reach the caller through onAction. One-off view model events become an
 * error alert, a success action for check-in or import order, or an opened help link. The alert
 * and loading dialog come after the Scaffold, so they draw over its content.
 */
package com.quanorex.android.presentation.screens.securityotp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SecurityOtpScreen(
    model: SecurityOtpScreenViewModel = hiltViewModel(),
    state: SecurityOtpState = rememberSecurityOtpState(),
    onAction: (SecurityOtpScreenAction) -> Unit,
) {
    // System back and the top bar's back button both send the same OnBack, so the caller handles
    // either the same way.
    BackHandler { onAction(SecurityOtpScreenAction.OnBack) }
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on the event flow itself, so collection starts once and restarts only if the view
    // model exposes a different flow; collectLatest cancels an unfinished handler when a newer
    // event arrives.
    LaunchedEffect(model.event) {
        // The help link URL is read from a string resource with the current context, not taken
        // from the event.
        model.event.collectLatest { event ->
            when (event) {
                is SecurityOtpScreenViewModel.Event.ShowError -> state.showError(message = event.msg)
                is SecurityOtpScreenViewModel.Event.OnSuccessCheckIn -> onAction(SecurityOtpScreenAction.OnSuccessValidationCheckIn)
                is SecurityOtpScreenViewModel.Event.OnSuccessImportOrder -> onAction(SecurityOtpScreenAction.OnSuccessValidationImportOrder)
                is SecurityOtpScreenViewModel.Event.OpenHelpUrl -> openUrl(context = context, url = context.getString(
                                                                               R.string.url_email_OTP_help_link
                                                                           ))
            }
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(title = UiText.StringResource(
                    R.string.label_lotus_OTP_header
                ),
                    navigationIcon = {
                        BackButton {
                            onAction(SecurityOtpScreenAction.OnBack)
                        }
                    }),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingsValues ->
        SecurityOtpScreenContent(
            modifier = Modifier.padding(paddingsValues),
            uiState = uiState,
            onAction = model::onAction
        )
    }
    // Dismissing the alert clears the error state and then sends OnBack, so each dismissed error
    // also leaves the screen.
    if (state.showError) {
        CustomUiAlert(
            model = state.uiAlertState.value,
            false,
            onDismissRequest = {
                state.hideError()
                onAction(SecurityOtpScreenAction.OnBack)
            }
        )
    }
    // Drawn while uiState.loading is true, on top of the content.
    if (uiState.loading){
        LoadingDialogScreen()
    }
}
