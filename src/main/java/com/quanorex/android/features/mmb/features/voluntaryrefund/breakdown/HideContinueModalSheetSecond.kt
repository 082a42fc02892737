/*
 * Hides the given bottom sheet, suspending until its hide animation ends.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import androidx.compose.material3.SheetState

suspend fun hideContinueModalSheetSecond(modalSheetState: SheetState) {
    modalSheetState.hide()
}
