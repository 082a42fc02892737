/*
 * Suspends until the scaffold's bottom sheet has finished expanding to full height.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun selectPassengersExpandSheet(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.expand()
}
