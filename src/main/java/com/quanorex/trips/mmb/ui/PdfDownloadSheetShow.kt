/*
 * Shows the given modal bottom sheet and suspends until its show animation ends.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.SheetState

internal class PdfDownloadSheetShow(
    private val modalSheetState: SheetState,
) {
    suspend operator fun invoke() {
        modalSheetState.show()
    }
}
