/*
 * Runs the on-board menu meal screen. It starts the view model on lifecycle creation and turns the
 * view model's one-off events into back navigation, loading state or error state held in the
 * screen state. It draws the content from the view model's UI state, with each user action passed
 * to a view model method. Loading and error overlays are drawn over the content from the same
 * screen state.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MenuOnBoardScreen(
    viewModel: MenuOnBoardViewModel = hiltViewModel(),
    onBackPressed: (Boolean, Boolean) -> Unit,
    screenState: MenuOnBoardStateState = rememberMenuOnBoardScreenState()
) {

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Runs only on ON_CREATE, so other lifecycle events do not start the view model
                // again.
                viewModel.init()
            }
            else -> {
            }
        }
    }

    BackHandler {
        // System back sends (false, false), while the view model's Back event sends (true, false),
        // so the caller can tell them apart by the first flag.
        onBackPressed(false, false)
    }

    // Keyed on the view model, so collection restarts only when the instance changes, and
    // collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel) {
        viewModel.event.collectLatest {
            when (it) {
                MenuOnBoardViewModel.Event.Back -> onBackPressed(true, false)
                is MenuOnBoardViewModel.Event.Loading -> screenState.loading.value = it.status
                is MenuOnBoardViewModel.Event.Error -> screenState.showError(it.model)
            }
        }
    }

    val uiState by viewModel.uiState.collectAsState()

    MenuOnBoardContent(
        uiState = uiState,
        onSelectedMeal = viewModel::updateMeal,
        onSelectedPassenger = viewModel::changePassengerSelected,
        screenState = screenState,
        onContinue = viewModel::onContinue,
        onSelectedSegment = viewModel::updateSegment,
        onBackPressed = { onBackPressed(false, false) }
    )

    if(screenState.loading.value) LoadingDialogScreen()

    // The alert stays up while errorState is non-null, and dismissing it clears the state, which
    // removes the alert.
    screenState.errorState.value?.let { alertModel ->
        CustomUiAlert(
            model = UiAlertModel(
                title = alertModel.title,
                message = alertModel.message
            ),
            onDismissRequest = { screenState.clearError() }
        )
    }
}
