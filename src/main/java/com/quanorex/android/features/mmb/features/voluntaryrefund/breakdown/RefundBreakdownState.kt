/*
 * Bundles a context, a coroutine scope and a sheet state into one holder, which showModalSheet
 * reads.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import android.content.Context
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class RefundBreakdownState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
)
