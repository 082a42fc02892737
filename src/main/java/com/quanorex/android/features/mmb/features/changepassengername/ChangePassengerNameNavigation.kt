/*
 * Turns a passenger-name navigation event into a UI effect. It either expands the bottom sheet to
 * show the confirmation panel, or calls the back callback with true.
 */
package com.quanorex.android.features.mmb.features.changepassengername

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun handleNavigationEvent(
    event: ChangePassengerNameViewModel.NavigationEvent,
    scope: CoroutineScope,
    onBackPressed: (Boolean) -> Unit,
    state: BottomSheetScaffoldState
) {
    when(event){
        ChangePassengerNameViewModel.NavigationEvent.ShowConfirmationPanel ->{
            // expand() suspends while the sheet animates, so it runs in the given scope. This
            // function returns without waiting for the animation.
            scope.launch {
                state.bottomSheetState.expand()
            }
        }
        ChangePassengerNameViewModel.NavigationEvent.NavigateToBack ->{
            onBackPressed(true)
        }
    }
}
