package com.quanorex.android.features.ancillaries.screen.seat.selector

import androidx.compose.runtime.Composable

// Preview screen with default scaffold state and navigator and no-op callbacks
internal val previewScreen: @Composable () -> Unit = {
    PassengerSeatAssignmentScreen(
        shouldRefresh = false,
        onBackClick = {},
        navigateToSeatMap = { _, _, _ -> },
        onConfirmationSeats = {}
    )
}
