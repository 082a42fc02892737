/*
 * Shows the waiting-list walkthrough inside a Scaffold, taking its pages from the view model's
 * state and turning each exit, next and back click into a view-model event that carries the page
 * number. Exit clicks also call the caller's onExitClick, while next and back only report the
 * event. The screen itself keeps no page state.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun WaitingListWalkThroughScreen(
    viewModel: WaitingListWalkThroughViewModel = hiltViewModel(),
    onExitClick: () -> Unit,
) {
    // System back calls onExitClick directly without sending an Exit event, so no page number is
    // reported on this path.
    BackHandler {
        onExitClick()
    }

    // Because state.value is read inside the Scaffold content, that content recomposes whenever
    // the view model emits a new UiState.
    val state = viewModel.state.collectAsState()

    // The safeDrawing insets arrive as innerPadding, which is applied to the content so it stays
    // clear of system bars and cutouts.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        WaitingListWalkThroughContent(
            modifier = Modifier.padding(innerPadding),
            walkThroughSteps = state.value.walkThroughSteps,
            onExitClick = {
                viewModel.setUiEvent(WaitingListWalkThroughViewModel.UiEvent.Exit(it))
                onExitClick()
            },
            onClickNext = {
                viewModel.setUiEvent(
                    WaitingListWalkThroughViewModel.UiEvent.Next(
                        it
                    )
                )
            },
            onClickBack = {
                viewModel.setUiEvent(
                    WaitingListWalkThroughViewModel.UiEvent.Back(
                        it
                    )
                )
            }
        )
    }
}
