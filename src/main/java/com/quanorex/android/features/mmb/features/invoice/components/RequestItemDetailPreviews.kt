/*
 * Holds a composable lambda rendering RequestItemDetail with one sample item; its total string
 * carries the euro sign, since the model takes preformatted text.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.runtime.Composable

internal val requestItemDetailLambda = @Composable {
    RequestItemDetail(
        invoiceRequestItem = InvoiceRequestItemModel(
            title = "MAD - BCN",
            description = "Vuelos - Lucia Marta Ferrer",
            total = "120€",
        ),
    )
}
