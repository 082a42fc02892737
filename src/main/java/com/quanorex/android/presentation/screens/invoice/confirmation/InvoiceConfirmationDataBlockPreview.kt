package com.quanorex.android.presentation.screens.invoice.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

internal object InvoiceConfirmationDataBlockPreview {

    @Preview
    @Composable
    operator fun invoke() {
        // Previews the block with an empty invoiceData list.
        InvoiceConfirmationDataBlock(
            invoiceData = listOf()
        )
    }
}
