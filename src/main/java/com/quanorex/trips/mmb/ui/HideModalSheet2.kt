/*
 * Wraps the sheet's suspending hide() so callers can dismiss the share sheet.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.hideShareSheet() {
    this.hide()
}
