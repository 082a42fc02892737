/*
 * Creates a RefundBreakdownState once per composition and keeps it across recompositions.
 */
@file:JvmName("RefundBreakdownStateKt")

package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The defaults are the current Context, a coroutine scope tied to this composition, and a sheet
 * that starts Hidden and can go back to Hidden.
 */
@Composable
fun rememberRefundBreakdownState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false
    ),
): RefundBreakdownState {
    // Because remember has no keys, later argument changes are ignored and the first instance
    // stays.
    return remember { RefundBreakdownState(context, coroutineScope, modalSheetState) }
}
