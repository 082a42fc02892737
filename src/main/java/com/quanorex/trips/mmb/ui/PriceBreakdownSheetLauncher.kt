/*
 * Opens the price breakdown sheet, but only when the activity's showModalSheet flag is true.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PriceBreakdownSheetLauncher(
    private val activity: MMBActivity,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: SheetState,
) {
    suspend operator fun invoke() {
        if (activity.showModalSheet) {
            // The show runs in a new coroutine on the given scope, so invoke returns at once; a
            // false flag does nothing.
            coroutineScope.launch {
                PriceBreakdownSheetShow(modalSheetState).invoke()
            }
        }
    }
}
