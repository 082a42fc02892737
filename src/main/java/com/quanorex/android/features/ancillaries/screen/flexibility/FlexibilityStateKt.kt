/*
 * Creates a FlexibilityState inside composition and remembers it across recompositions. By default
 * it uses the composition's coroutine scope, a bottom sheet that skips the half-expanded state,
 * and a remembered error state that starts as null.
 */
@file:JvmName("FlexibilityStateKt")

package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberFlexibilityState(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    errorState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
) = remember {
    // remember has no keys, so this object is built once; later calls with different arguments
    // return the first instance unchanged.
    FlexibilityState(
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        errorState = errorState
    )
}
