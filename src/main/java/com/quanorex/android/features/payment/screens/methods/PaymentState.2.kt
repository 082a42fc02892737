package com.quanorex.android.features.payment.screens.methods

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberPaymentState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
): PaymentState {
    // remember has no keys, so the PaymentState is built once per composition and later context,
    // coroutineScope or modalSheetState arguments are ignored.
    return remember { PaymentState(context, coroutineScope, modalSheetState) }
}
