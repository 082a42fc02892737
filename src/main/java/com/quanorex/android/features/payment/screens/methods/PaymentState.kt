package com.quanorex.android.features.payment.screens.methods

import android.content.Context

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class PaymentState(context: Context, coroutineScope: CoroutineScope, modalSheetState: SheetState) {
  public val context: Context

  public val coroutineScope: CoroutineScope

  /**
   * Reads the sheet state on each access, so it reflects current visibility.
   */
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
    // show() and hide() suspend, so they are launched in the given scope and return before the
    // animation ends.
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
