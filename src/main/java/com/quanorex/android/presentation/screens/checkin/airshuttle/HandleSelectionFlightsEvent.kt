/*
 * Routes a screen event to the matching navigation callback. The MMB event calls goToMMB, and the
 * dangerous-items event passes the flight model it carries to goToDangerousItems.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

internal fun handleSelectionFlightsEvent(
    event: UiState.Event,
    goToMMB: () -> Unit,
    goToDangerousItems: (flight: FlightAvailableModel) -> Unit
) {
    when (event) {
        is UiState.Event.NavigateToMMB -> goToMMB()
        is UiState.Event.NavigateToDangerousItems -> goToDangerousItems(event.flightAvailableModel)
        else -> { /* do nothing */ }
    }
}
