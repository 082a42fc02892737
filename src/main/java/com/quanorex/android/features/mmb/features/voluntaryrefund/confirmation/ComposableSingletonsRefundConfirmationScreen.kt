package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda instance, created once and reused on every use.
 */
internal object ComposableSingletonsRefundConfirmationScreenKt {

    // Content shown with no-op callbacks and a sample amount
    val lambda1: @Composable () -> Unit = {
        RefundConfirmationContent({}, {}, "1100\u20ac")
    }
}
