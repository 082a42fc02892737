/*
 * Reacts to navigation events from the change-passenger-name view model by showing the
 * confirmation bottom sheet or reporting a back navigation, and ignores every other event.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class NavigationEventHandler(
    private val scope: CoroutineScope,
    private val onBackPressed: (Boolean) -> Unit,
    private val state: BottomSheetScaffoldState
) : suspend (ChangePassengerNameViewModel.NavigationEvent) -> Unit {
    override suspend fun invoke(event: ChangePassengerNameViewModel.NavigationEvent) {
        when (event) {
            // Expansion runs in a separately launched coroutine on the held scope, so invoke
            // returns without waiting for the animation to finish.
            ChangePassengerNameViewModel.NavigationEvent.ShowConfirmationPanel -> scope.launch {
                state.bottomSheetState.expand()
            }
            // This handler passes true to the back callback in every case.
            ChangePassengerNameViewModel.NavigationEvent.NavigateToBack -> onBackPressed.invoke(
                true
            )
            else -> {} //do nothing
        }
    }
}
