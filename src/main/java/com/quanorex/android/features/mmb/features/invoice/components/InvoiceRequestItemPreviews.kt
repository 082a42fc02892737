package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Every row passes itemDelayed as false, so the delayed state is never previewed here.
 */
internal val invoiceRequestItemLambda = @Composable {
    Column {
        // The same route, passenger and amount appear under ISSUED, REQUESTED and NONE, so only
        // the status rendering differs between these rows.
        InvoiceRequestItem(
            item = InvoiceRequestItemModel(
                route = "MAD - BCN",
                passenger = "Vuelos - Lucia Marta Ferrer",
                amount = "117,56",
            ),
            requestStatus = InvoiceRequestStatus.ISSUED,
            itemDelayed = false,
            onClick = { },
            onClickDelay = { },
        )

        InvoiceRequestItem(
            item = InvoiceRequestItemModel(
                route = "MAD - BCN",
                passenger = "Vuelos - Lucia Marta Ferrer",
                amount = "117,56",
            ),
            requestStatus = InvoiceRequestStatus.REQUESTED,
            itemDelayed = false,
            onClick = { },
            onClickDelay = { },
        )

        InvoiceRequestItem(
            item = InvoiceRequestItemModel(
                route = "MAD - BCN",
                passenger = "Vuelos - Lucia Marta Ferrer",
                amount = "117,56",
            ),
            requestStatus = InvoiceRequestStatus.NONE,
            itemDelayed = false,
            onClick = { },
            onClickDelay = { },
        )

        // A long passenger line checks how the item wraps long text.
        InvoiceRequestItem(
            item = InvoiceRequestItemModel(
                route = "MAD - BCN",
                passenger = "Selección de asientos Ventanilla XL, Salida de emergencia",
                amount = "117,56",
            ),
            requestStatus = InvoiceRequestStatus.NONE,
            itemDelayed = false,
            onClick = { },
            onClickDelay = { },
        )
    }
}
