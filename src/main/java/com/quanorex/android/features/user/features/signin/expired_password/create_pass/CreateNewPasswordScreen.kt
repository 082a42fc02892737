/*
 * Composable screen for choosing a new password when the old one has expired. It draws the form
 * from the view model's state flow and routes one-shot view model events to navigation, alerts or
 * analytics. It also overlays a loading dialog and a dismissible alert. Both the one-time format
 * hint and event alerts go through the error state held in CreateNewPasswordState: showErrorState
 * opens the alert and resetErrorState closes it.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.asUiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreateNewPasswordScreen(
    state: CreateNewPasswordState = rememberCreateNewPasswordState(),
    viewModel: CreateNewPasswordViewModel = hiltViewModel(),
    onContinueToHome: () -> Unit
) {
    // Starts true so the format hint is shown once; remember keeps the flag across recompositions,
    // so later resumes skip the hint.
    val showPending: MutableState<Boolean> = remember { mutableStateOf(true) }

    // Reading uiState.value below recomposes the screen on each new state emission.
    val uiState = viewModel.state.collectAsState()

    // The password format hint is shown only on the first resume
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (showPending.value) {
                showPending.value = false
                state.showErrorState(
                    title = state.context.resources.getString(R.string.alert_title_info),
                    message = state.context.resources.getString(R.string.alert_password_format)
                )
            }
        }
    }

    // Keyed on the event flow, so collection restarts only if that flow instance changes;
    // collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                CreateNewPasswordViewModel.Event.ContinueToHome -> onContinueToHome()
                is CreateNewPasswordViewModel.Event.CustomAlert -> {
                    // Empty strings fall back to resources, e.g. CustomAlert with title "" and msg
                    // "x" shows the info title with message "x".
                    val title = it.title.takeIf { it.isNotEmpty() }
                        ?: state.context.resources.getString(R.string.alert_title_info)
                    val msg = it.msg.takeIf { it.isNotEmpty() }
                        ?: state.context.resources.getString(R.string.alert_message_generic_error)
                    state.showErrorState(title = title, message = msg)
                }
                is CreateNewPasswordViewModel.Event.SendAnalyticEvent -> state.sendAnalyticsEvent(it.value)
                // The cast needs state.context to be an Activity, or it throws ClassCastException.
                CreateNewPasswordViewModel.Event.OnSuccessLogin -> viewModel.connectable.navigateToProfileOrMail(state.context as Activity)
            }
        }
    }

    Box {
        CreateNewPasswordContent(
            viewModelState = uiState.value,
            onPasswordChange = viewModel::onPasswordChange,
            onLogInClicked = viewModel::onLogInClicked
        )

        // Declared after the content inside the Box, so the loading dialog draws on top of the
        // form.
        if (uiState.value.loading) {
            LoadingDialogScreen()
        }
        if (state.errorState.value.show) UiAlertModel(
            title = state.errorState.value.title.asUiText(),
            message = state.errorState.value.message.asUiText()
        ).let {
            // Dismissing the alert clears the error state, which sets show to false and removes
            // the alert on the next recomposition.
            CustomUiAlert(model = it) {
                state.resetErrorState()
            }
        }
    }
}
