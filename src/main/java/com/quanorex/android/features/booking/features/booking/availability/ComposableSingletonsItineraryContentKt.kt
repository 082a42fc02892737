package com.quanorex.android.features.booking.features.booking.availability

import androidx.compose.runtime.Composable

/**
 * Each lambda here is a val on an object, so it is built once and shared by every caller.
 */
internal object ComposableSingletonsItineraryContentKt {
    // Renders the itinerary content with a default state and a no-op action handler.
    internal val `lambda-431917564`: @Composable () -> Unit = {
        val state = ItineraryViewModel.State()
        ItineraryContent(uiState = state, onAction = {})
    }
}
