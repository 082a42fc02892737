/*
 * Hides the given modal bottom sheet and suspends until its hide animation ends.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.SheetState

internal class PdfDownloadSheetHideNested(
    private val modalSheetState: SheetState,
) {
    suspend operator fun invoke() {
        modalSheetState.hide()
    }
}
