/*
 * Preview entry that renders InvoiceConfirmationScreen with no-op continue and back handlers, so
 * only its layout is shown.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

internal object InvoiceConfirmationScreenContent {

    @Preview
    @Composable
    operator fun invoke() {
        InvoiceConfirmationScreen(
            onContinue = {},
            onBack = {}
        )
    }

}
