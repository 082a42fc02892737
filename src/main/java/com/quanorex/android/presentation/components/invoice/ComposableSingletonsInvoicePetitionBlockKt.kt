/*
 * Holds one stored composable lambda showing InvoicePetitionBlock with a request callback that
 * does nothing.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$InvoicePetitionBlockKt` {
  internal val `lambda-1`: @Composable () -> Unit = { InvoicePetitionBlock(onRequest = {
      }) }
}
