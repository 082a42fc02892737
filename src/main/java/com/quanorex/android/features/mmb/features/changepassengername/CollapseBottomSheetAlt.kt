/*
 * Works the same as collapseBottomSheet: it suspends while the scaffold's bottom sheet collapses,
 * so it needs a coroutine.
 */
package com.quanorex.android.features.mmb.features.changepassengername

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseBottomSheetAlt(state: BottomSheetScaffoldState){
    state.bottomSheetState.collapse()
}
