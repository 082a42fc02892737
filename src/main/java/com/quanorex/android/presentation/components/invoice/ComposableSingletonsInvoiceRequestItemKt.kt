/*
 * Holds one stored composable lambda that stacks four InvoiceRequestItem rows in a Column aligned
 * to the top and start edge, so the row styles can be compared in one place. The first three rows
 * share the same sample item and differ only in status: ISSUED, REQUESTED and NONE. The fourth row
 * keeps NONE but swaps in a much longer description.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$InvoiceRequestItemKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Each item gets an empty check handler and an empty trailing lambda, so checked stays
        // false and taps change nothing.
        InvoiceRequestItem(
          invoiceRequestItem = InvoiceRequestItemModel(title = "MAD - BCN", description =
              "Vuelos - Ana Ejemplo Prueba", total = "117,56"), 
          status = InvoiceRequestStatus.ISSUED, 
          checked = false, 
          onCheckedChange = { }
        ) {
        }
        // Same item as the row above, so any visual difference here comes only from the REQUESTED
        // status.
        InvoiceRequestItem(
          invoiceRequestItem = InvoiceRequestItemModel(title = "MAD - BCN", description =
              "Vuelos - Ana Ejemplo Prueba", total = "117,56"), 
          status = InvoiceRequestStatus.REQUESTED, 
          checked = false, 
          onCheckedChange = { }
        ) {
        }
        // Status NONE with the short description, the baseline against which the next row's longer
        // text can be compared.
        InvoiceRequestItem(
          invoiceRequestItem = InvoiceRequestItemModel(title = "MAD - BCN", description =
              "Vuelos - Ana Ejemplo Prueba", total = "117,56"), 
          status = InvoiceRequestStatus.NONE, 
          checked = false, 
          onCheckedChange = { }
        ) {
        }
        // Same title and total with a far longer description, showing the row with more text than
        // the other three carry.
        InvoiceRequestItem(
          invoiceRequestItem = InvoiceRequestItemModel(title = "MAD - BCN", description =
              "Selección de asientos Ventanilla XL, Salida de emergencia", total = "117,56"), 
          status = InvoiceRequestStatus.NONE, 
          checked = false, 
          onCheckedChange = { }
        ) {
        }
      }
  }
}
