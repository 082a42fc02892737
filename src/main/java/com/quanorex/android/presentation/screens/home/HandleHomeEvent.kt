/*
 * Routes a one-off HomeViewModel event either into navigation through onAction or into a snackbar
 * on HomeState.
 */
package com.quanorex.android.presentation.screens.home

private suspend fun HomeState.handleEvent(
    event: HomeViewModel.Event,
    onAction: (HomeNavigation) -> Unit
) {
    when (event) {
        is HomeViewModel.Event.GoToWeb -> onAction(
            HomeNavigation.GoToWeb(event.url)
        )
        HomeViewModel.Event.GiveThanksForCompletingSurvey -> {
            this.showSnackBar()
        }
    }
}

/**
 * Public entry point that reorders arguments onto the private extension.
 */
suspend fun handleHomeViewEvent(
    homeState: HomeState,
    onAction: (HomeNavigation) -> Unit,
    event: HomeViewModel.Event
) = homeState.handleEvent(event, onAction)
