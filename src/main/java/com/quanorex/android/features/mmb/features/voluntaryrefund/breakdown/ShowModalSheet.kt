/*
 * Suspends until the bottom sheet held in the screen state has been shown.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

suspend fun showModalSheet(screenState: RefundBreakdownState) {
    screenState.modalSheetState.show()
}
