/*
 * Bundles a context, a coroutine scope and a bottom sheet state so callers can open and close the
 * payment modal sheet. rememberPaymentState builds it with a sheet that skips the partially
 * expanded stage. showModalSheet and hideModalSheet launch coroutines because SheetState's show
 * and hide are suspending calls.
 */
package com.quanorex.android.features.payment.screens.methods

import android.content.Context

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

public class PaymentState(context: Context, coroutineScope: CoroutineScope, modalSheetState: SheetState) {
  public val context: Context

  public val coroutineScope: CoroutineScope

  public val isModalSheetVisible: Boolean
    get() {
        return modalSheetState.isVisible
    }


  public val modalSheetState: SheetState

  init {
    this.context = context
    this.coroutineScope = coroutineScope
    this.modalSheetState = modalSheetState
  }

  public fun showModalSheet() {
    coroutineScope.launch {
      modalSheetState.show()
    }
  }

  public fun hideModalSheet() {
    coroutineScope.launch {
      modalSheetState.hide()
    }
  }
}

@Composable
fun rememberPaymentState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
): PaymentState {
    // remember has no keys, so the first PaymentState is kept and later different arguments are
    // ignored.
    return remember { PaymentState(context, coroutineScope, modalSheetState) }
}
