/*
 * Builds an `AncillariesState` for a composable. By default it uses the current `Context`, a
 * composition-bound coroutine scope and three modal sheet states that skip the partially expanded
 * stop. The `JvmName` fixes the generated class name.
 */
@file:JvmName("AncillariesStateKt")

package com.quanorex.android.features.ancillaries.screen.list

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberAncillariesState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onHoldModalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    priceBreakdownModalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    generalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
): AncillariesState = remember {
    // `remember` has no keys, so the state is built once and keeps the first arguments even if
    // later recompositions pass different ones.
    AncillariesState(
        context = context,
        coroutineScope = coroutineScope,
        onHoldSheetState = onHoldModalSheetState,
        priceBreakdownSheetState = priceBreakdownModalSheetState,
        generalSheetState = generalSheetState
    )
}
