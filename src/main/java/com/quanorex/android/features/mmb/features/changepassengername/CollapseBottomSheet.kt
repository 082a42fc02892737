/*
 * Suspends until the scaffold's bottom sheet finishes collapsing, so it must be called from a
 * coroutine.
 */
package com.quanorex.android.features.mmb.features.changepassengername

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseBottomSheet(state: BottomSheetScaffoldState){
    state.bottomSheetState.collapse()
}
