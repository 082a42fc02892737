/*
 * Listens for the view model's navigation events and calls onShowResults when results are
 * requested, while passenger events are ignored.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import kotlinx.coroutines.flow.collectLatest

internal suspend fun selectPassengersCollectEvents(
    viewModel: RecommendedDestinationViewModel,
    onShowResults: () -> Unit
) {
    // collectLatest cancels a still-running handler once a newer event arrives.
    viewModel.event.collectLatest { navigationEvent ->
        when (navigationEvent) {
            RecommendedDestinationViewModel.Event.NavigateToResults -> {
                onShowResults()
            }
            is RecommendedDestinationViewModel.Event.GotoPassengers -> {
            }
        }
    }
}
