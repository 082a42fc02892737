/*
 * Suspending callback that collapses the scaffold's bottom sheet, usable wherever a suspend
 * (CoroutineScope) -> Unit is expected.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class CollapseBottomSheetFirst(private val state: BottomSheetScaffoldState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet is collapsed or its animation is cancelled.
        state.bottomSheetState.collapse()
    }
}
