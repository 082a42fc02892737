/*
 * Tracks which modal bottom sheet content is chosen and whether the sheet is shown. showModalSheet
 * sets the content type, then launches the show animation in the given scope. hideModalSheet
 * resets the type to NONE, then launches the hide animation.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AncillariesPriorityBoardingState(
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val modalSheetType: MutableState<ModalSheetType> = mutableStateOf(ModalSheetType.NONE)
) {

    fun showModalSheet(stateType: ModalSheetType) {
        modalSheetType.value = stateType
        // show() suspends, so it runs in a launched coroutine, and the type is already set when
        // the sheet opens.
        coroutineScope.launch { modalSheetState.show() }
    }

    fun hideModalSheet() {
        modalSheetType.value = ModalSheetType.NONE
        coroutineScope.launch { modalSheetState.hide() }
    }

    enum class ModalSheetType {
        NONE,
        KNOW_MORE,
        PRICE_BREAKDOWN
    }
}
