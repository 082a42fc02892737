/*
 * Builds and remembers an AncillariesPriorityBoardingState from a coroutine scope and a modal
 * bottom sheet state that skips the partially expanded position. Because remember has no keys, the
 * state object is created once and keeps the first arguments it received.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberAncillariesPriorityBoardingState(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
): AncillariesPriorityBoardingState {
    return remember {
        AncillariesPriorityBoardingState(coroutineScope, modalSheetState)
    }
}
