package com.quanorex.android.presentation.screens.invoice.list

import androidx.compose.runtime.Composable

// Invoice list screen with no invoices and no-op callbacks
internal val invoiceListScreenPreviewContent: @Composable () -> Unit = {
    InvoiceListScreen(
        onRequestResult = Pair(null, emptyList()),
        openWebView = {},
        onIssuedClick = {},
        onContinue = { _, _ -> },
        onBack = {}
    )
}
