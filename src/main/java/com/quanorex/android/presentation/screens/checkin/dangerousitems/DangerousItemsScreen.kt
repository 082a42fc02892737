/*
 * Renders a check-in step with dangerous-items content and sends the user onward based on events
 * from its view model. The screen reads the view model's state for drawing, and reads its event
 * stream inside a launched effect. A continue tap asks the view model for the next step. The
 * resulting NavigateToNextStep event either goes to the caller through onContinue or becomes an
 * alert through showDialog. Loading, error and dialog overlays are drawn over the scaffold from
 * the same state object.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector

import kotlinx.coroutines.flow.collectLatest

@Composable
fun DangerousItemsScreen(
    viewModel: DangerousItemsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onContinue: (CheckinFlowConnector.ActionRequired) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // The effect is keyed on the event flow, so collection restarts only if the view model exposes
    // a different flow instance. collectLatest cancels the handling of an event if a newer one
    // arrives before it finishes.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is DangerousItemsViewModel.Event.NavigateToNextStep -> {
                    // Ancillaries and Upgrading are matched by type with is, so any instance of
                    // those subtypes passes. The other three are matched by equality. Only these
                    // five actions leave the screen, the two error actions below show an alert,
                    // and any other action is ignored.
                    if (event.actionRequired is CheckinFlowConnector.ActionRequired.NavigateToAncillaries
                        || event.actionRequired is CheckinFlowConnector.ActionRequired.NavigateToUpgrading
                        || event.actionRequired == CheckinFlowConnector.ActionRequired.NavigateToOldAncillaries
                        || event.actionRequired == CheckinFlowConnector.ActionRequired.NavigateToPasses
                        || event.actionRequired == CheckinFlowConnector.ActionRequired.NavigateToData
                    ) {
                        onContinue(event.actionRequired)

                    } else if (event.actionRequired == CheckinFlowConnector.ActionRequired.Error) {
                        // The title is passed as a resource id, while the description is turned
                        // into a string here using the composition's context.
                        viewModel.showDialog(
                            title = R.string.alert_title_attention,
                            description = context.getString(R.string.alert_message_service_error),
                            dismissDialogAction = {}
                        )
                    } else if (event.actionRequired == CheckinFlowConnector.ActionRequired.ErrorSomeFailedCheckIn) {
                        viewModel.showDialog(
                            title = R.string.alert_title_attention,
                            description = context.getString(R.string.alert_dialog_error_some_failed_checkin),
                            dismissDialogAction = {}
                        )
                    }
                }
            }
        }
    }

    // When showAsInfoOnly is set, the continue button is hidden and the continue callback goes
    // back instead of asking for the next step.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        topBar = {
            IberiaImageTopBar(
                uiModel = IberiaImageTopBarModel(
                    imgRes = R.drawable.ic_info_black,
                    navigationIcon = { BackButton { onBackPressed() } }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        backgroundColor = ibColorGrey100
    ) { paddingValues ->
        DangerousItemsContent(
            modifier = Modifier.padding(paddingValues),
            showBtnToContinue =!(state.showAsInfoOnly),
            onContinue = {
                if(state.showAsInfoOnly)
                    onBackPressed()
                else
                    viewModel.getNextStep()
            }
        )
    }

    // An error alert takes precedence once loading has finished
    if (state.iberiaError != null && !state.loading) {
        ErrorAlert(error = state.iberiaError!!, onDismiss = { viewModel.resetErrorState() })
    } else if (state.loading) {
        // While loading, only the loading dialog is shown. An error that arrives during loading
        // waits until loading ends before its alert appears.
        LoadingDialogScreen()
    }

    // This alert does not depend on the error alert or loading dialog above, so it can be drawn
    // together with either. Its title falls back to the generic attention title when titleDialog
    // is null.
    if(state.error) {
        CustomAlert(
            title = stringResource(state.titleDialog ?: R.string.alert_title_attention),
            message = state.descDialog,
            onDismiss = {
                viewModel.hideDialog()
            }
        )
    }
}

/**
 * The preview passes no view model, so the default hiltViewModel() argument supplies it.
 */
@Preview(name = "DangerousItemsScreen", showBackground = true)
@Composable
fun PreviewDangerousItemsScreen() {
    IberiaTheme {
        DangerousItemsScreen(
            onBackPressed = {},
            onContinue = {}
        )
    }
}
