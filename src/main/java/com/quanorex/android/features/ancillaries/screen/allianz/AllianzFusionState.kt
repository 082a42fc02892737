package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AllianzFusionState(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val listState: LazyListState,
    val modalSheetType: MutableState<ModalSheetType> = mutableStateOf(ModalSheetType.NONE),
) {
    /**
     * Only hides the sheet. modalSheetType keeps its last value.
     */
    fun hideSelector() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    fun showPriceBreakdown() {
        // The type is set before the sheet opens, so it shows the price breakdown.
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
