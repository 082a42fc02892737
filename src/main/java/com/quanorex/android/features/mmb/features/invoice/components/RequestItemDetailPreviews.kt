package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.runtime.Composable

internal val requestItemDetailLambda = @Composable {
    // Amount is a preformatted string; this one includes a currency sign, unlike the list
    // previews.
    RequestItemDetail(
        item = InvoiceRequestItemModel(
            route = "MAD - BCN",
            passenger = "Vuelos - Lucia Marta Ferrer",
            amount = "120€",
        ),
    )
}
