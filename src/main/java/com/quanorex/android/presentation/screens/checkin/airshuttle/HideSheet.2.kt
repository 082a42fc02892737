/*
 * Hides the modal bottom sheet and suspends the caller until the sheet is hidden.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
