package com.quanorex.android.presentation.screens.invoice.list

import androidx.compose.runtime.Composable

// Invoice list screen with no invoices and no-op callbacks
internal val invoiceListScreenPreviewContent: @Composable () -> Unit = {
    InvoiceListScreen(
        invoices = Pair(null, null),
        onSearch = {},
        onIssuedInvoiceClick = {},
        onRequestInvoiceClick = { _, _ -> },
        onBackClick = {}
    )
}
