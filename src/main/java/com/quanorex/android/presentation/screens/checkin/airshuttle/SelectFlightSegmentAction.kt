/*
 * Click handler that, when invoked, starts a coroutine to store its flight model in the shared
 * segment state and then show the sheet.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectFlightSegmentAction(
    private val scope: CoroutineScope,
    private val model: FlightAvailableModel,
    private val sheetState: ModalBottomSheetState,
    private val flightSegment: MutableState<FlightAvailableModel?>
) : () -> Unit {
    override fun invoke() {
        // show() is a suspend call and needs a coroutine. invoke therefore returns at once, before
        // the sheet has appeared.
        scope.launch {
            selectFlightSegmentAndShow(
                model,
                sheetState,
                flightSegment
            )
        }
    }
}
