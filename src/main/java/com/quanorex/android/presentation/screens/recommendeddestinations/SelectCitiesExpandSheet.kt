/*
 * Fully expands the scaffold's bottom sheet, suspending until its animation finishes.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun selectCitiesExpandSheet(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.expand()
}
