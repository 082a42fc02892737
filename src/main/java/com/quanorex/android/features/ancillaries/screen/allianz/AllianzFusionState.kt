/*
 * Holds the UI state of the insurance screen: a coroutine scope, the bottom sheet state, the list
 * scroll state and which modal sheet content to show. hideSelector and showPriceBreakdown launch
 * the sheet's suspending hide and show in that scope. showPriceBreakdown sets the sheet type
 * before it launches show, so the content is chosen before the sheet opens.
 * rememberAllianzFusionState keeps one instance across recompositions.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

class AllianzFusionState(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val listState: LazyListState,
    val modalSheetType: MutableState<ModalSheetType> = mutableStateOf(ModalSheetType.NONE),
) {
    /**
     * Only the sheet is hidden; modalSheetType keeps its last value.
     */
    fun hideSelector() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    fun showPriceBreakdown() {
        modalSheetType.value = ModalSheetType.PRICE_BREAKDOWN
        coroutineScope.launch {
            sheetState.show()
        }
    }

    enum class ModalSheetType {
        NONE,
        PRICE_BREAKDOWN,
    }
}

@Composable
fun rememberAllianzFusionState(
    listState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
): AllianzFusionState {
    // The keys are only the scope and the sheet state, so a different listState passed later is
    // ignored until one of those keys changes.
    return remember(coroutineScope, sheetState) {
        AllianzFusionState(
            coroutineScope,
            sheetState,
            listState
        )
    }
}
