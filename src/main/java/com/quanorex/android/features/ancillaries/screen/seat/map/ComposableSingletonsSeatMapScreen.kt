/*
 * Holds one fixed lambda that shows SeatMapScreen with empty back and confirmation callbacks.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SeatMapScreenKt` {

    internal val `lambda$1749195677`: @Composable () -> Unit = {
        SeatMapScreen(
            onBack = {},
            onConfirmation = {},
        )
    }
}
