package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberAllianzFusionState(
    listState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
): AllianzFusionState {
    // Keyed only on coroutineScope and sheetState, so passing a different listState on its own
    // keeps the earlier AllianzFusionState and its old list state.
    return remember(coroutineScope, sheetState) {
        AllianzFusionState(
            coroutineScope,
            sheetState,
            listState
        )
    }
}
