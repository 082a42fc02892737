package com.quanorex.android.features.ancillaries.screen.esim

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * show and hide suspend, so each call launches on coroutineScope and returns before the sheet
 * finishes moving.
 */
class EsimScreenState(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
) {
    fun showBottomSheet() {
        coroutineScope.launch { sheetState.show() }
    }

    fun hideBottomSheet() {
        coroutineScope.launch { sheetState.hide() }
    }
}

/**
 * Remembers and creates an instance of [EsimScreenState].
 *
 * @param scope Coroutine scope for executing sheet operations.
 * @param state State of the modal bottom sheet.
 * @return Instance of [EsimScreenState] with the hoisted states.
 */
@Composable
fun rememberEsimScreenState(
    scope: CoroutineScope = rememberCoroutineScope(),
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) = remember(scope, state) {
    // Keyed on both inputs, so recompositions reuse the same holder and a new one is built only
    // when the scope or sheet state changes.
    EsimScreenState(scope, state)
}
