package com.quanorex.android.features.ancillaries.screen.esim

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * show and hide suspend, so each call launches on coroutineScope and returns before the sheet
 * finishes moving.
 */
class EsimScreenState(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
) {
    fun showBottomSheet() {
        coroutineScope.launch { sheetState.show() }
    }

    fun hideBottomSheet() {
        coroutineScope.launch { sheetState.hide() }
    }
}
