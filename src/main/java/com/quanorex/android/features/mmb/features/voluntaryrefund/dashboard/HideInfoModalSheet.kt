/*
 * Suspends until the given sheet state has hidden its sheet, so callers must invoke it from a
 * coroutine.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideInfoModalSheet(state: SheetState) {
    state.hide()
}
