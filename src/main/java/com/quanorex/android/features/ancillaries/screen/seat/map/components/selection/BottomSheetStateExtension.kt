/*
 * Flips a Material BottomSheetState: expands when collapsed, otherwise collapses.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.material.BottomSheetState

suspend fun BottomSheetState.toggle() {
    if (isCollapsed) {
        this.expand()
    } else {
        this.collapse()
    }
}
