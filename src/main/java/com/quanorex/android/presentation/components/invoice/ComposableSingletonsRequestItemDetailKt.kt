/*
 * Holds one stored composable lambda showing RequestItemDetail for a sample item; the total is
 * passed as a ready-formatted string that includes the euro sign.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RequestItemDetailKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
      RequestItemDetail(invoiceRequestItem =
          InvoiceRequestItemModel(title = "MAD - BCN", description = "Vuelos - Ana Ejemplo Prueba", total =
          "120€"))
  }
}
