/*
 * Marks the given flight as the selected segment, then suspends while the bottom sheet is shown.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

internal suspend fun selectFlightSegmentAndShow(
    model: FlightAvailableModel,
    sheetState: ModalBottomSheetState,
    flightSegment: MutableState<FlightAvailableModel?>
) {
    // The segment is set before show(), so the sheet's content can already read the chosen flight
    // as it opens.
    flightSegment.value = model
    sheetState.show()
}
