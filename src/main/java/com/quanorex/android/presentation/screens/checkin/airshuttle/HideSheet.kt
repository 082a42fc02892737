package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the sheet finishes hiding, so it must be called from a coroutine.
 */
private suspend fun hideSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
