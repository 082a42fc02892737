/*
 * Collapses a scaffold's bottom sheet; being suspending, it must run inside a coroutine.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.material.BottomSheetScaffoldState

private suspend fun collapseBottomSheet(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.collapse()
}
