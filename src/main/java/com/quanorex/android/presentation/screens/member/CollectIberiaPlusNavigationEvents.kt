/*
 * Routes the view model's navigation events to the two navigation lambdas the caller supplies. It
 * suspends until the event flow completes or the calling coroutine is cancelled.
 */
package com.quanorex.android.presentation.screens.member

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectIberiaPlusNavigationEvents(
    viewModel: IberiaPlusRegisterViewModel,
    goToInvalidUser: (String) -> Unit,
    goToValidUser: (String, String, Boolean) -> Unit,
) {
    // collectLatest cancels an event's handler when a newer event arrives, but neither lambda here
    // can suspend.
    viewModel.event.collectLatest {
        // goToValidUser gets the email, identifier and login flag in that order.
        when (it) {
            is IberiaPlusRegisterViewModel.IberiaPlusNavigationEvent.NavigateToInvalidUser -> goToInvalidUser(it.identifier)

            is IberiaPlusRegisterViewModel.IberiaPlusNavigationEvent.NavigateToValidUser -> goToValidUser(
                it.email,
                it.identifier,
                it.isLoginOk
            )
        }
    }
}
