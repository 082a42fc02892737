/*
 * Holds one stored composable lambda showing RequestStatusBlock in the REQUESTED status, with no
 * other inputs.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RequestStatusBlockKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
      RequestStatusBlock(status = InvoiceRequestStatus.REQUESTED)
  }
}
