/*
 * Holds a composable lambda rendering RequestStatusBlock fixed to the REQUESTED status.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.runtime.Composable

internal val requestStatusBlockLambda = @Composable {
    RequestStatusBlock(
        status = InvoiceRequestStatus.REQUESTED,
    )
}
