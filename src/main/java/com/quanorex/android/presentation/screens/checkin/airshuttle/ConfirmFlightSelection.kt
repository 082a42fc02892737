/*
 * Closes the flight sheet and then hands the chosen flight, if any, to the confirm callback.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun confirmFlightSelection(
    sheetState: ModalBottomSheetState,
    onClickConfirm: (FlightAvailableModel) -> Unit,
    flightSegment: MutableState<FlightAvailableModel?>
) {
    // hide suspends until the sheet is hidden, so the callback runs only after the sheet has
    // closed.
    sheetState.hide()
    // A null selection closes the sheet without confirming anything.
    flightSegment.value?.let {
        onClickConfirm.invoke(it)
    }
}
