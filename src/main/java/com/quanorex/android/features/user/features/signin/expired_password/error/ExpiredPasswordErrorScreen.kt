/*
 * Shows the screen for an expired password, where the user enters an identifier and then either
 * recovers the password, goes back to login, or continues as a guest. The view model's state flow
 * supplies the identifier, its validity and the loading flag, and user input goes back to
 * view-model methods. One-off events from the view model's event flow are handled in a launched
 * effect: each one sends analytics, shows an alert or calls a navigation callback. Whether the
 * error alert is shown is kept in the screen state holder, not in the view model, and dismissing
 * the alert resets it.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.background.BackgroundDiagonalIberia
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ExpiredPasswordErrorScreen(
    viewModel: ExpiredPasswordErrorViewModel = hiltViewModel(),
    state: ExpiredPasswordErrorState = rememberExpiredPasswordErrorState(),
    expirationType: ExpirationType,
    onRequestSuccess: () -> Unit,
    onContinueNextStep: () -> Unit,
    backToLogin: () -> Unit,
    onBack: () -> Unit
) {
    val systemUiController = state.systemUiController
    // This runs on every recomposition of the function, not once, so the system bars are set to
    // grey each time the screen redraws.
    systemUiController.setSystemBarsColor(color = ibColorGrey100)

    // Reading through a delegated state makes the screen recompose whenever the view model
    // publishes a new state.
    val uiState by viewModel.state.collectAsState()

    // Keying on the event flow means collection starts once and restarts only if a different flow
    // instance is returned; with collectLatest, a newer event cancels any unfinished handling of
    // the previous one.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is ExpiredPasswordErrorViewModel.Event.SendAnalyticEvent -> {
                    state.sendAnalyticsEvent(event.value)
                }
                is ExpiredPasswordErrorViewModel.Event.CustomAlert -> {
                    // Empty strings from the view model fall back to resources, so an event with a
                    // blank title and message shows the generic info title and generic error
                    // message.
                    state.showErrorState(
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg.ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        }
                    )
                }
                // The success and continue events only trigger the caller's navigation callbacks
                // and change no local state.
                ExpiredPasswordErrorViewModel.Event.OnRequestSuccess -> {
                    onRequestSuccess()
                }
                ExpiredPasswordErrorViewModel.Event.OnContinue -> {
                    onContinueNextStep()
                }
            }
        }
    }

    BackgroundDiagonalIberia {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar's back arrow calls onBack, which is a different callback from
            // backToLogin passed to the content below.
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_recover_password_expired),
                    navigationIcon = { BackButton(onClick = { onBack() }) }
                ),
                style = CustomTopBarStyle.FlatGray,
                modifier = Modifier
                    .padding(top = spacingMedium)
            )

            // Guest continuation goes to the view model instead of a navigation callback, so
            // leaving the screen depends on the view model emitting OnContinue.
            ExpiredPasswordErrorContent(
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .padding(bottom = spacingXLarge),
                expirationType = expirationType,
                identifier = uiState.identification,
                identifierValidation = uiState.identificationValid,
                onIdentifierChange = viewModel::onIdentifierChange,
                onRecoverPasswordClick = viewModel::onRecoverPasswordClicked,
                onBack = backToLogin,
                continueToHome = viewModel::onContinueAsGuest
            )
        }

        //LOADING
        if (uiState.loading) {
            // The loading dialog is composed after the column, inside the same background,
            // whenever the state's loading flag is true.
            LoadingDialogScreen()
        }

        //ERROR MODALS
        if (state.errorState.value.show) {
            // The alert stays shown while the holder's show flag is true, and dismissing it clears
            // that flag through resetErrorState.
            CustomUiAlert(
                model = UiAlertModel(
                    title = state.errorState.value.title.asUiText(),
                    message = state.errorState.value.message.asUiText()
                ),
                onDismissRequest = {
                    state.resetErrorState()
                }
            )
        }
    }
}

/**
 * This design-time preview takes no arguments and wraps only the theme, so it never reaches the
 * Hilt view model.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PrevExpiredPasswordErrorScreen() {
    IberiaTheme {
    }
}
