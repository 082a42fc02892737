/*
 * Builds a click handler that returns at once and launches a coroutine to store the flight and
 * show the sheet.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.presentation.components.flight.FlightAvailableModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launch runs in the given scope, so cancelling that scope also stops a sheet that is still
 * opening.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun onFlightSelected(
    scope: CoroutineScope,
    model: FlightAvailableModel,
    sheetState: ModalBottomSheetState,
    flightSegment: MutableState<FlightAvailableModel?>
): () -> Unit =
    {
        scope.launch { showFlightSheet(model, sheetState, flightSegment) }
    }
