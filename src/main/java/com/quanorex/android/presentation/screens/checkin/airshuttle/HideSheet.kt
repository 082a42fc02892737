/*
 * Suspends while the given modal bottom sheet is hidden.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
