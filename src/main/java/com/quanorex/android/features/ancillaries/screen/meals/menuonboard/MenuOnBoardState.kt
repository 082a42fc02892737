/*
 * Builds the menu on board screen's state holder once per composition and remembers it, wiring in
 * the current context, a coroutine scope, a bottom sheet that skips its half-open stage, and an
 * alert slot that starts empty.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope

/**
 * Remember the UI state of the menu on board
 */
@Composable
internal fun rememberMenuOnBoardScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bottomSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    alertState: MutableState<UiAlertModel?> = remember {
        mutableStateOf(null)
    },
): MenuOnBoardStateState {
    // remember has no keys, so the holder is built only on first composition; different arguments
    // passed on later recompositions are ignored.
    return remember {
        MenuOnBoardStateState(
            context = context,
            coroutineScope = coroutineScope,
            bottomSheetState = bottomSheetState,
            errorState = alertState,
        )
    }
}
