/*
 * Holds a composable lambda that renders InvoicePetitionBlock with an empty onRequest callback.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.runtime.Composable

internal val invoicePetitionBlockLambda = @Composable {
    InvoicePetitionBlock(
        onRequest = { },
    )
}
