/*
 * Connects the baggage tracking view model to its composable content. User actions are sent to the
 * view model as UiEvent values through setUiEvent, and the rendered state flows back. A separate
 * stream of one-shot Event values becomes navigation callbacks. Loading starts from the
 * lifecycle's ON_CREATE event.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.features.mmb.common.ErrorAlert
import com.quanorex.android.features.mmb.features.baggageTracking.model.Event
import com.quanorex.android.features.mmb.features.baggageTracking.model.UiEvent
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun BaggageTrackingScreen(
    viewModel: BaggageTrackingViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onNavigateToHelp: () -> Unit,
    onNavigateToIncidentWeb: (url: String) -> Unit
) {
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE calls initialize; every other lifecycle event is ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.initialize()
            else -> Unit
        }
    }

    val effect = viewModel.event
    // Keyed on the event flow, so collection restarts only if the view model exposes a different
    // flow object.
    LaunchedEffect(effect) {
        viewModel.event.collectLatest {
            when (it) {
                Event.NavigateToHelpYou -> onNavigateToHelp()
                is Event.NavigateToIncident -> onNavigateToIncidentWeb(it.url)
            }
        }
    }

    BackHandler { onBackPressed() }

    // Collection pauses while the lifecycle is below STARTED, so the state is not updated in the
    // background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    BaggageTrackingContent(
        state = state,
        updateInfo = { viewModel.setUiEvent(UiEvent.UpdateInfo) },
        changePassenger = { viewModel.setUiEvent(UiEvent.ChangePassenger(it)) },
        onNavigateToHelp = { viewModel.setUiEvent(UiEvent.OnHelpYouClick) },
        onTypeIncidentClick = { viewModel.setUiEvent(UiEvent.OnIncidentClick(it)) },
        onBackPressed = onBackPressed
    )
    // A failed refresh keeps the data shown and says so until dismissed.
    ErrorAlert(error = state.error, onDismissRequest = { viewModel.acceptError() })
}
