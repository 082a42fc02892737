/*
 * Records the tapped flight in the shared selection state and then opens the sheet.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showFlightSheet(
    model: FlightAvailableModel,
    sheetState: ModalBottomSheetState,
    flightSegment: MutableState<FlightAvailableModel?>
) {
    // The model is stored before show is called, so the sheet content and a later
    // confirmFlightSelection both read this flight.
    flightSegment.value = model
    sheetState.show()
}
