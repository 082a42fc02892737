/*
 * Renders the plus registration screen from the view model's UI state and turns the view model's
 * one-off events into navigation callbacks or alert dialogs. User actions flow from
 * IberiaPlusRegisterContent to viewModel.onAction. The view model answers through uiState, which
 * drives redraws, and through event, which is collected once per flow instance. The remembered
 * IberiaPlusRegisterState holds the current alert model, the scroll state and the context, and
 * both the event handler and the alert buttons change it.
 */
package com.quanorex.android.features.user.features.signin.register

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.user.features.signin.components.background.BackgroundIberiaPlusRegister
import com.quanorex.android.features.user.features.signin.register.IberiaPlusRegisterViewModel.Event

import kotlinx.coroutines.flow.collectLatest

@Composable
fun IberiaPlusRegisterScreen(
    viewModel: IberiaPlusRegisterViewModel = hiltViewModel(),
    state: IberiaPlusRegisterState = rememberIberiaPlusRegisterState(),
    onNavigation: (IberiaPlusRegisterNavigation) -> Unit,
) {
    // Each new uiState value triggers recomposition, and the loading flag at the bottom is read
    // from the same snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on the event flow, so collection starts once and restarts only if the view model
    // exposes a different flow instance.
    LaunchedEffect(viewModel.event) {
        // collectLatest cancels the handler of an earlier event when a newer one arrives, but each
        // branch here returns at once.
        viewModel.event.collectLatest {
            when (it) {
                Event.GoBack -> onNavigation(IberiaPlusRegisterNavigation.NavigateBack)
                is Event.GoToInvalidUser -> onNavigation(IberiaPlusRegisterNavigation.NavigateToInvalidUser(it.identifier))
                is Event.GoToValidUser -> onNavigation(IberiaPlusRegisterNavigation.NavigateToValidUser(it.registerInfo))
                is Event.ShowUiAlert -> {
                    // Storing the model in state.alertState is what makes the dialog below appear
                    // on the next recomposition.
                    state.showError(it.model)
                }
            }
        }
    }

    // Sends the system back gesture to the same NavigateBack callback as the top bar arrow, so it
    // never falls through to default back handling.
    BackHandler {
        onNavigation(IberiaPlusRegisterNavigation.NavigateBack)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        BackgroundIberiaPlusRegister(
            modifier = Modifier.padding(innerPadding),
            topBarTitle = stringResource(CommonR.string.titles_plus_register_2),
            backPressed = { onNavigation(IberiaPlusRegisterNavigation.NavigateBack) },
            scrollState = state.scrollState
        ) {
            IberiaPlusRegisterContent(
                modifier = Modifier,
                uiState = uiState,
                onAction = viewModel::onAction
            )

            // The dialog exists only while alertState is non-null, and every button and the
            // dismiss path call hideError to close it.
            state.alertState.value?.let { dialog ->
                CustomUiAlert(
                    model = dialog,
                    false,
                    buttons = if (dialog.type == UiAlertType.CONFIRMATION) {
                        {
                            // Resolved here in composable scope because the click lambda below
                            // cannot call stringResource; the lambda captures the resolved string.
                            val urlVisit = stringResource(CommonR.string.url_iberia_kids)
                            UiAlertButtons(
                                uiAlertButtonsModel = UiAlertButtonsModel(
                                    leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                                        null,
                                        description = UiText.StringResource(CommonR.string.button_cancel)
                                    ) {
                                        // Cancel closes the alert and then scrolls the form back
                                        // to its start.
                                        state.hideError()
                                        state.scrollToInit()
                                    },
                                    rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                                        null,
                                        description = UiText.StringResource(CommonR.string.button_visit)
                                    ) {
                                        state.hideError()
                                        // Closes the alert first, then opens the URL from
                                        // url_iberia_kids using the state's context.
                                        openUrl(state.context, urlVisit)
                                    }
                                )
                            )
                        }
                    } else {
                        // Only CONFIRMATION alerts get the two custom buttons; other types pass
                        // null.
                        null
                    },
                    onDismissRequest = {
                        state.hideError()
                    }
                )
            }
        }
    }
    // Placed after the Scaffold, so the loading dialog is composed over the whole screen while
    // uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
