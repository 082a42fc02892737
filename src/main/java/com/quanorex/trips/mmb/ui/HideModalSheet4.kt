/*
 * Delegates to hide(), suspending the caller until the sheet is dismissed.
 */
package com.quanorex.trips.mmb.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.hideModalSheet4() {
    hide()
}
