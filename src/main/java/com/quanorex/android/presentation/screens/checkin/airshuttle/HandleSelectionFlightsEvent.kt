package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

internal fun handleSelectionFlightsEvent(
    it: UiState.Event,
    goToMMB: () -> Unit,
    goToDangerousItems: (flight: FlightAvailableModel) -> Unit
) {
    // Each event maps to one navigation callback; dangerous items receive the event's flight.
    when (it) {
        is UiState.Event.NavigateToMMB -> goToMMB()
        is UiState.Event.NavigateToDangerousItems -> goToDangerousItems(it.flightAvailableModel)
        else -> { /* do nothing */ }
    }
}
