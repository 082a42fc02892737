/*
 * Holds a composable lambda that stacks four InvoiceRequestItem rows, one for each status it shows
 * (ISSUED, REQUESTED, NONE), plus a second NONE row with a longer description. Every callback is
 * an empty lambda, so the rows render but do nothing on issued clicks or check changes.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val invoiceRequestItemLambda = @Composable {
    // Column places the rows one under another so every variant shows in the same lambda.
    Column {
        // The ISSUED case, the only row of the four whose status is ISSUED.
        InvoiceRequestItem(
            invoiceRequestItem = InvoiceRequestItemModel(
                title = "MAD - BCN",
                description = "Vuelos - Lucia Marta Ferrer",
                total = "117,56",
            ),
            status = InvoiceRequestStatus.ISSUED,
            onIssuedClick = { },
            onCheckedChange = { },
        )

        InvoiceRequestItem(
            invoiceRequestItem = InvoiceRequestItemModel(
                title = "MAD - BCN",
                description = "Vuelos - Lucia Marta Ferrer",
                total = "117,56",
            ),
            status = InvoiceRequestStatus.REQUESTED,
            onIssuedClick = { },
            onCheckedChange = { },
        )

        InvoiceRequestItem(
            invoiceRequestItem = InvoiceRequestItemModel(
                title = "MAD - BCN",
                description = "Vuelos - Lucia Marta Ferrer",
                total = "117,56",
            ),
            status = InvoiceRequestStatus.NONE,
            onIssuedClick = { },
            onCheckedChange = { },
        )

        // Repeats the NONE case with a much longer description, keeping the title and total of the
        // other rows, so only the text length differs.
        InvoiceRequestItem(
            invoiceRequestItem = InvoiceRequestItemModel(
                title = "MAD - BCN",
                description = "Selección de asientos Ventanilla XL, Salida de emergencia",
                total = "117,56",
            ),
            status = InvoiceRequestStatus.NONE,
            onIssuedClick = { },
            onCheckedChange = { },
        )
    }
}
