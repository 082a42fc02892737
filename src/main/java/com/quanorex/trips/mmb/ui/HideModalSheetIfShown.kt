/*
 * Dismisses the sheet from non-suspending code by running the hide in a coroutine launched in the
 * caller's scope.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun hideModalSheetIfShown(
    activity: MMBActivity,
    scope: CoroutineScope,
    state: SheetState,
) {
    // If the flag is false, the sheet is left untouched and no coroutine is launched.
    when (activity.showModalSheet) {
        true -> {
            scope.launch {
                state.hideShareSheet()
            }
        }
        else -> {}
    }
}
