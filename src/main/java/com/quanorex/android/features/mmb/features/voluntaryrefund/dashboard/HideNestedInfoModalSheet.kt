/*
 * Hides a nested info sheet by suspending on hide() of its sheet state, just as hideInfoModalSheet
 * does.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideNestedInfoModalSheet(state: SheetState) {
    state.hide()
}
