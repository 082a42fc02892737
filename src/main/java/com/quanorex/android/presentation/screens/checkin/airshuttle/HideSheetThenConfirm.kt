/*
 * Hides the bottom sheet, then confirms the flight segment currently held in the shared state.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

private suspend fun hideSheetThenConfirm(
    sheetState: ModalBottomSheetState,
    onClickConfirm: (flightModel: FlightAvailableModel) -> Unit,
    flightSegment: MutableState<FlightAvailableModel?>
) {
    sheetState.hide()
    // This runs only after hide() returns. When no segment has been selected, the value is null
    // and confirm is skipped.
    flightSegment.value?.let { onClickConfirm(it) }
}
