/*
 * Renders the screen for creating or editing a frequent companion and links it to its view model.
 * The screen collects the view model's state flow for rendering, and routes every button press to
 * it as an `UpsertFrequentCompanionAction`. It also listens to the view model's one-off event
 * flow: alert models go into the remembered `state`, and successful actions leave the screen
 * through `onNavigation`. The shown alert lives in `state.alertState` until `hideError` clears it.
 * A loading dialog is drawn on top while `uiState.loading` is true.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard

import kotlinx.coroutines.flow.collectLatest

/**
 * `viewModel` comes from Hilt, and `state` is remembered by default; `state` holds the current
 * alert and an optional keyboard controller. `onNavigation` is the only required argument, and
 * every exit from the screen goes through it.
 */
@Composable
fun UpsertFrequentCompanionScreen(
    viewModel: UpsertFrequentCompanionViewModel = hiltViewModel(),
    state: UpsertCompanionState = rememberUpsertCompanionState(),
    onNavigation: (UpsertFrequentCompanionNavigation) -> Unit,
) {
    // The `by` delegate re-reads the latest `State` on each recomposition, so every field used
    // below (title, isNew, loading) follows the view model's flow.
    val uiState: UpsertFrequentCompanionViewModel.State by viewModel.uiState.collectAsState()

    // Intercepts the system back press so it reaches the caller as `NavigateBack`, the same result
    // as the top bar back button.
    BackHandler {
        onNavigation(UpsertFrequentCompanionNavigation.NavigateBack)
    }

    // Only `ON_CREATE` is acted on, so the init analytics event is sent when the lifecycle is
    // created; every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.onAction(UpsertFrequentCompanionAction.SendAnalytics(UpsertFrequentCompanionAnalytics.AnalyticsEvent.OnInit))
            }

            else -> {}
        }
    }

    // Keyed on the event flow instance, so collection starts once and restarts only if
    // `viewModel.event` returns a different flow.
    LaunchedEffect(viewModel.event) {
        // `collectLatest` cancels handling of an earlier event if a newer one arrives; both
        // branches here are plain calls.
        viewModel.event.collectLatest {
            // A `ShowUiAlert` event stores its model for the alert drawn inside the scaffold
            // content. A `SuccessfulAction` event passes its action on, so the previous screen can
            // refresh accordingly.
            when (it) {
                is UpsertFrequentCompanionViewModel.Event.ShowUiAlert ->
                    state.showError(it.model)

                is UpsertFrequentCompanionViewModel.Event.SuccessfulAction ->
                    onNavigation(UpsertFrequentCompanionNavigation.NavigateBackAndRefresh(it.action))
            }
        }
    }

    // Safe-drawing insets feed `innerPadding`. The bottom bar pads itself for the navigation bar
    // and the IME, so its buttons stay above the keyboard.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = uiState.title,
                    navigationIcon = {
                        BackButton(
                            onClick = { onNavigation(UpsertFrequentCompanionNavigation.NavigateBack) }
                        )
                    },
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // `isNew` picks the bottom bar: a new companion only gets Save, while an existing
                // one gets Delete and Update.
                if (uiState.isNew) {
                    // Each button hides the soft keyboard, when a controller exists, before it
                    // dispatches its action.
                    ColoredButton(
                        modifier = Modifier.padding(spacingRegular),
                        text = stringResource(R.string.button_save),
                        onClick = {
                            state.keyboardController?.hide()
                            viewModel.onAction(UpsertFrequentCompanionAction.OnSaveClicked)
                        }
                    )
                } else {
                    // Delete sends `OnDeleteClicked`, not `DeleteFrequentCompanion`; the latter is
                    // only dispatched from the confirmation alert below.
                    ClassicActionRowCard(
                        modifier = Modifier.padding(spacingRegular),
                        actions = listOf(
                            ActionButtonModel(
                                icon = R.drawable.ic_remove,
                                text = UiText.StringResource(R.string.button_delete),
                                onClick = {
                                    state.keyboardController?.hide()
                                    viewModel.onAction(UpsertFrequentCompanionAction.OnDeleteClicked)
                                }
                            ),
                            ActionButtonModel(
                                icon = R.drawable.ic_reload,
                                text = UiText.StringResource(R.string.button_update),
                                onClick = {
                                    state.keyboardController?.hide()
                                    viewModel.onAction(UpsertFrequentCompanionAction.OnUpdateClicked)
                                },
                            ),
                        )
                    )
                }
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        UpsertFrequentCompanionContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAction = viewModel::onAction,
        )

        // The alert is shown whenever `alertState` holds a model, and it closes when `hideError`
        // clears it. Dismissing it outside its buttons also calls `hideError`.
        state.alertState.value?.let { alertModel ->
            CustomUiAlert(
                alertModel,
                false,
                buttons = if (alertModel.type == UiAlertType.CONFIRMATION) {
                    {
                        // Only `CONFIRMATION` alerts get custom buttons; other types pass null.
                        // Cancel (right) just closes the alert. Accept (left) closes it first and
                        // then dispatches `DeleteFrequentCompanion`.
                        UiAlertButtons(
                            uiAlertButtonsModel = UiAlertButtonsModel(
                                rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    description = UiText.StringResource(R.string.button_cancel),
                                    onClick = { state.hideError() }
                                ),
                                leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    description = UiText.StringResource(R.string.button_accept),
                                    onClick = {
                                        state.hideError()
                                        viewModel.onAction(UpsertFrequentCompanionAction.DeleteFrequentCompanion)
                                    }
                                )
                            )
                        )
                    }
                } else null,
                onDismissRequest = { state.hideError() }
            )
        }
    }

    // Declared after the Scaffold so the loading dialog is layered above the content and any alert
    // while `loading` is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
